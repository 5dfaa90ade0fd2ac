/*
 * Gson-mapped reply sharing the connection, session, user and event blocks with the preview
 * response.
 */
package my.com.mellevex.aboveconnect.feature.user.event.payment.data.dto

import com.google.gson.annotations.SerializedName
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.user.event.payment.domain.models.TransferStatus

/**
 * It ends in a TransferStatus read from transfer_status, and has no preview status or merchant
 * info; defaults on every field leave empty objects where keys are absent.
 */
data class UserToMerchantPaymentResponse(
	val connection: ResponseStatus = ResponseStatus(),
	@SerializedName("session_status")
	val sessionStatus: ResponseStatus = ResponseStatus(),
	@SerializedName("user_detail")
	val userDetail: User = User(),
	@SerializedName("event")
	val event: Event = Event(),
	@SerializedName("transfer_status")
	val transferStatus: TransferStatus = TransferStatus()
)
