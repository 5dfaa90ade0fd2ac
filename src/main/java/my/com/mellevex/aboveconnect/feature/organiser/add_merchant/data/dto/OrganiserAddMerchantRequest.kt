/*
 * Body of the add-merchant request: it names the event and the merchant's user name, with each
 * field sent under its snake_case JSON key.
 */
package my.com.mellevex.aboveconnect.feature.organiser.add_merchant.data.dto

import com.google.gson.annotations.SerializedName

data class OrganiserAddMerchantRequest(
    @SerializedName("user_id") val userId: String = "",
    @SerializedName("session_token") val sessionToken: String = "",
    @SerializedName("event_id") val eventId: String = "",
    @SerializedName("merchant_user_name") val merchantUserName: String = ""
)
