/*
 * Holds the user id, session token and event id sent as the JSON body of the merchant sales
 * history call.
 */
package my.com.mellevex.aboveconnect.feature.merchant.history.data.dto

import com.google.gson.annotations.SerializedName

data class MerchantHistoryRequest(
    @SerializedName("user_id")
    val userId: String = "",
    @SerializedName("session_token")
    val sessionToken: String = "",
    @SerializedName("event_id")
    val eventId: String = ""
)
