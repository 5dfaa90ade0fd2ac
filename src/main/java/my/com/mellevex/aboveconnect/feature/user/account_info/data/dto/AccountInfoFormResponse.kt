/*
 * Holds the decoded reply to the account form call, with connection and session statuses and two
 * User records.
 */
package my.com.mellevex.aboveconnect.feature.user.account_info.data.dto

import com.google.gson.annotations.SerializedName
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.domain.models.User

data class AccountInfoFormResponse(
    val connection : ResponseStatus = ResponseStatus(),
    @SerializedName("session_status")
    val sessionStatus: ResponseStatus = ResponseStatus(),
    @SerializedName("user_detail")
    val userDetail: User = User(),
    @SerializedName("user_info")
    val userInfo: User = User(),
    @SerializedName("reset_status")
    val resetStatus: ResponseStatus? = null,
)
