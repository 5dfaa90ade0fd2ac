/*
 * Gson-mapped request body naming the user's session, the event, a target QR code and a token
 * amount.
 */
package my.com.mellevex.aboveconnect.feature.user.event.payment.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to an empty string, and the amount travels as text, so any number
 * formatting is left to the caller.
 */
data class UserToMerchantPaymentPreviewRequest(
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
