/*
 * Holds a generated order, with amount and date kept as Strings; eventTransaction has no
 * SerializedName, so its JSON key must match the property name exactly.
 */
package my.com.mellevex.aboveconnect.feature.organiser.purchase_plan.domain.models

import com.google.gson.annotations.SerializedName
import my.com.mellevex.aboveconnect.feature.organiser.history.domain.models.EventTransaction

data class OrderDocument(
    val status: String = "",
    val message: String = "",
    @SerializedName("order_id")
    val orderId: String = "",
    @SerializedName("order_date")
    val orderDate: String = "",
    val eventTransaction: EventTransaction = EventTransaction(),
    @SerializedName("total_amount")
    val totalAmount: String = "",
    @SerializedName("spay_order_data")
    val spayOrderData: String = ""
)
