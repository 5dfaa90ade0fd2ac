/*
 * Holds the user, session token, event and order identifiers that Gson serializes under snake_case
 * keys as the repeat order request body.
 */
package my.com.mellevex.aboveconnect.feature.organiser.view_order.data.dto

import com.google.gson.annotations.SerializedName

data class OrganiserRepeatOrderRequest(
    @SerializedName("user_id")
    val userId: String = "",
    @SerializedName("session_token")
    val sessionToken: String = "",
    @SerializedName("event_id")
    val eventId: String = "",
    @SerializedName("order_id")
    val orderId: String = ""
)
