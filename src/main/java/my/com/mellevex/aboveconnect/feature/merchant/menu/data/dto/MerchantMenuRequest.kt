/*
 * Request body for the merchant event view; Gson writes each field under its snake_case key, and
 * every field defaults to an empty string.
 */
package my.com.mellevex.aboveconnect.feature.merchant.menu.data.dto

import com.google.gson.annotations.SerializedName

data class MerchantMenuRequest(
    @SerializedName("user_id") val userId: String = "",
    @SerializedName("session_token") val sessionToken: String = "",
    @SerializedName("event_id") val eventId: String = ""
)
