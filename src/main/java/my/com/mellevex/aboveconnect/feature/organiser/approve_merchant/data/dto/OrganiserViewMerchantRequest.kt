/*
 * Gson request body for viewing one merchant user within an event, sent with a user id and session
 * token.
 */
package my.com.mellevex.aboveconnect.feature.organiser.approve_merchant.data.dto

import com.google.gson.annotations.SerializedName

/**
 * It has the approve request's fields minus action, and each defaults to an empty string.
 */
data class OrganiserViewMerchantRequest(
    @SerializedName("user_id")
    val userId: String = "",
    @SerializedName("session_token")
    val sessionToken: String = "",
    @SerializedName("event_id")
    val eventId: String = "",
    @SerializedName("merchant_user_id")
    val merchantUserId: String = "",
)
