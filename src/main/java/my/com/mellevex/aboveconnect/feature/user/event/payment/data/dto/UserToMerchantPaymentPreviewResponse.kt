/*
 * Gson-mapped reply with separate status blocks for the connection, the session and the transfer
 * preview, alongside the user, event and merchant records.
 */
package my.com.mellevex.aboveconnect.feature.user.event.payment.data.dto

import com.google.gson.annotations.SerializedName
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.user.event.payment.domain.models.MerchantInfo

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and Gson keeps these
 * defaults for keys the JSON omits; connection has no annotation and is read under its property
 * name.
 */
data class UserToMerchantPaymentPreviewResponse(
	val connection: ResponseStatus = ResponseStatus(),
	@SerializedName("session_status")
	val sessionStatus: ResponseStatus = ResponseStatus(),
	@SerializedName("user_detail")
	val userDetail: User = User(),
	@SerializedName("event")
	val event: Event = Event(),
	@SerializedName("transfer_preview")
	val transferPreview: ResponseStatus = ResponseStatus(),
	@SerializedName("merchant_info")
	val merchantInfo: MerchantInfo = MerchantInfo()
)
