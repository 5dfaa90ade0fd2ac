/*
 * Carries the status, message, new order id and payment data returned when an order is repeated,
 * with Gson mapping the snake_case JSON keys.
 */
package my.com.mellevex.aboveconnect.feature.organiser.view_order.domain.models

import com.google.gson.annotations.SerializedName

data class RepeatOrderDocument(
    val status: String = "",
    val message: String = "",
    @SerializedName("new_order_id")
    val newOrderId: String = "",
    @SerializedName("spay_order_data")
    val spayOrderData: String = "",
)
