/*
 * Response body that Gson reads from the merchant info form POST: two status blocks plus user,
 * event and merchant data.
 */
package my.com.mellevex.aboveconnect.feature.merchant.qr_code.data.dto

import com.google.gson.annotations.SerializedName

import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.domain.models.Merchant
import my.com.mellevex.aboveconnect.core.domain.models.User

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor, and fields absent from
 * the JSON keep these defaults.
 */
data class MerchantQRCodeResponse(
    val connection: ResponseStatus = ResponseStatus(),
    @SerializedName("session_status") val sessionStatus: ResponseStatus = ResponseStatus(),
    @SerializedName("user_detail") val userDetail: User = User(),
    val event: Event = Event(),
    @SerializedName("merchant_info") val merchantInfo: Merchant = Merchant()
)
