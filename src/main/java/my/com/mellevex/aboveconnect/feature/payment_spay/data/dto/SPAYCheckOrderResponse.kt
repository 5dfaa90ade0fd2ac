/*
 * Gson reads the order-check reply into this class; every field has a default, so an absent key
 * keeps a default-constructed value.
 */
package my.com.mellevex.aboveconnect.feature.payment_spay.data.dto

import com.google.gson.annotations.SerializedName
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.domain.models.User

data class SPAYCheckOrderResponse(
    val connection: ResponseStatus = ResponseStatus(),
    @SerializedName("session_status")
    val sessionStatus: ResponseStatus = ResponseStatus(),
    @SerializedName("user_detail")
    val userDetail: User = User(),
    @SerializedName("spay_status")
    val paymentStatus: ResponseStatus = ResponseStatus(),
)
