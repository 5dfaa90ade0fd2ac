/*
 * Holds an order result: status, message, order id, date, total amount and spay_order_data. All
 * values are strings that default to empty, mapped from snake_case keys.
 */
package my.com.mellevex.aboveconnect.feature.ticket.create_event.domain.models

import com.google.gson.annotations.SerializedName

data class CreateTicketEventOrderStatus (
    val status: String = "",
    val message: String = "",
    @SerializedName("order_id")
    val orderId: String = "",
    @SerializedName("order_date")
    val orderDate: String = "",
    @SerializedName("total_amount")
    val totalAmount: String = "",
    @SerializedName("spay_order_data")
    val spayOrderData: String = ""
)
