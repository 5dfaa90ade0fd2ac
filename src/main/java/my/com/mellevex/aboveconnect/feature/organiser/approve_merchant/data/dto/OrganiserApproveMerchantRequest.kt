/*
 * Gson request body naming an organiser's user id and session token, an event, a merchant user and
 * an action string.
 */
package my.com.mellevex.aboveconnect.feature.organiser.approve_merchant.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to an empty string, so none of them is null when built in Kotlin.
 */
data class OrganiserApproveMerchantRequest(
    @SerializedName("user_id")
    val userId: String = "",
    @SerializedName("session_token")
    val sessionToken: String = "",
    @SerializedName("event_id")
    val eventId: String = "",
    @SerializedName("merchant_user_id")
    val merchantUserId: String = "",
    @SerializedName("action")
    val action: String = "",
)
