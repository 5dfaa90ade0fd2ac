/*
 * Builds a transfer request from the user's id and token plus the event, QR code and amount, then
 * hands it to the repository's transfer call. It does no validation, and the amount stays a
 * string, passed through unchanged.
 */
package my.com.mellevex.aboveconnect.feature.user.event.payment.domain.use_case

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.user.event.payment.data.dto.UserToMerchantPaymentRequest
import my.com.mellevex.aboveconnect.feature.user.event.payment.data.dto.UserToMerchantPaymentResponse
import my.com.mellevex.aboveconnect.feature.user.event.payment.domain.repository.UserToMerchantPaymentRepository

class PaymentUseCase @Inject constructor(
    private val repository: UserToMerchantPaymentRepository
) {
    operator fun invoke(
        user: User,
        eventId: String,
        qrCode: String,
        tokenAmount: String
    ) : Flow<DataResult<UserToMerchantPaymentResponse?>> {

        // The QR code goes into toQRCode; the preview request uses the same field set, so the same
        // inputs can drive both steps.
        val request = UserToMerchantPaymentRequest(
            userId = user.id,
            sessionToken = user.token,
            eventId = eventId,
            toQRCode = qrCode,
            tokenAmount = tokenAmount
        )

        // The repository's Flow is returned unchanged, with no mapping of results.
        return repository.transferPayment(request)
    }
}
