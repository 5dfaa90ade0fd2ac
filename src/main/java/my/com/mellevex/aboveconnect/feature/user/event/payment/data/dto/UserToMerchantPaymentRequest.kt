/*
 * Gson-mapped request with the same five fields and JSON keys as
 * UserToMerchantPaymentPreviewRequest.
 */
package my.com.mellevex.aboveconnect.feature.user.event.payment.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Defaults are empty strings, and the amount stays a string.
 */
data class UserToMerchantPaymentRequest(
	@SerializedName("user_id")
	val userId: String = "",
	@SerializedName("session_token")
	val sessionToken: String = "",
	@SerializedName("event_id")
	val eventId: String = "",
	@SerializedName("to_qr_code")
	val toQRCode: String = "",
	@SerializedName("token_amount")
	val tokenAmount: String = ""
)
