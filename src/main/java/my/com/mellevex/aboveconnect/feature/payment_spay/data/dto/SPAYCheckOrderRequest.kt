/*
 * Request body with user id, session token and order id; Gson writes each under the snake_case key
 * given.
 */
package my.com.mellevex.aboveconnect.feature.payment_spay.data.dto

import com.google.gson.annotations.SerializedName

data class SPAYCheckOrderRequest(
    @SerializedName("user_id")
    val userId: String,
    @SerializedName("session_token")
    val sessionToken: String,
    @SerializedName("order_id")
    val orderId: String
)
