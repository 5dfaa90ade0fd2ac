/*
 * Holds the distributor sign-up form fields. The first three fields use snake_case JSON keys, and
 * every field defaults to an empty string.
 */
package my.com.mellevex.aboveconnect.feature.user.event.distributor.domain.models

import com.google.gson.annotations.SerializedName

data class JoinAsDistributorData(
    @SerializedName("referral_user_name") val referralUserName: String = "",
    @SerializedName("full_name") val fullName: String = "",
    @SerializedName("mobile_no") val mobileNo: String = "",
    val email: String = "",
    val occupation: String = "",
    val remark: String = ""
)
