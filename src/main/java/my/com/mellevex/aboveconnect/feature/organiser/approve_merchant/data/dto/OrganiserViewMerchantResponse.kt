/*
 * Gson response model for the view-merchant call, pairing connection and session statuses with
 * user details and merchant information.
 */
package my.com.mellevex.aboveconnect.feature.organiser.approve_merchant.data.dto

import com.google.gson.annotations.SerializedName

import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.domain.models.Merchant
import my.com.mellevex.aboveconnect.core.domain.models.User

data class OrganiserViewMerchantResponse(
    val connection: ResponseStatus = ResponseStatus(),
    @SerializedName("session_status")
    val sessionStatus: ResponseStatus = ResponseStatus(),
    @SerializedName("user_detail")
    val userDetail: User = User(),
    @SerializedName("merchant_info")
    val merchantInfo: Merchant = Merchant(),
)
