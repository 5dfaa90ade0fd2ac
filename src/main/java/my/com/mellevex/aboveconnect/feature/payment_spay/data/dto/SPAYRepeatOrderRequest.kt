/*
 * Request body with user, session token, event and order ids; Gson writes each under its
 * snake_case key.
 */
package my.com.mellevex.aboveconnect.feature.payment_spay.data.dto

import com.google.gson.annotations.SerializedName

data class SPAYRepeatOrderRequest(
    @SerializedName("user_id")
    val userId: String,
    @SerializedName("session_token")
    val sessionToken: String,
    @SerializedName("event_id")
    val eventId: String,
    @SerializedName("order_id")
    val orderId: String
)
