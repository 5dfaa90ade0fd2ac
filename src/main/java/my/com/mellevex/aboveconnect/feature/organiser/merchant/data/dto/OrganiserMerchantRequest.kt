/*
 * Holds the user id, session token and event id that Gson serialises into the snake_case JSON body
 * of the merchant-list request.
 */
package my.com.mellevex.aboveconnect.feature.organiser.merchant.data.dto

import com.google.gson.annotations.SerializedName

data class OrganiserMerchantRequest(
    @SerializedName("user_id")
    val userId: String = "",

    @SerializedName("session_token")
    val sessionToken: String = "",

    @SerializedName("event_id")
    val eventId: String = ""
)
