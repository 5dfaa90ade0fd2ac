/*
 * Holds a repeat-order reply; Gson maps the snake_case keys, and missing keys stay empty strings.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_menu.domain.models

import com.google.gson.annotations.SerializedName

data class RepeatOrderData(
    val status: String = "",
    val message: String = "",
    @SerializedName("new_order_id")     val newOrderId: String = "",
    @SerializedName("spay_order_data")  val spayOrderData: String = ""
)
