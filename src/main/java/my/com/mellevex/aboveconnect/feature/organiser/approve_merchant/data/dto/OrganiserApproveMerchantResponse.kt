/*
 * Gson response model for the approve-merchant call. It holds a connection status, a session
 * status, user details and an approval status.
 */
package my.com.mellevex.aboveconnect.feature.organiser.approve_merchant.data.dto

import com.google.gson.annotations.SerializedName

import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.domain.models.User

data class OrganiserApproveMerchantResponse(
    val connection: ResponseStatus = ResponseStatus(),
    @SerializedName("session_status")
    val sessionStatus: ResponseStatus = ResponseStatus(),
    @SerializedName("user_detail")
    val userDetail: User = User(),
    @SerializedName("approval_status")
    val approvalStatus: ResponseStatus = ResponseStatus()
)
