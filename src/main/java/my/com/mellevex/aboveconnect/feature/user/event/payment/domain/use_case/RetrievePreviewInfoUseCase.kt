/*
 * Builds a preview request from the same inputs that PaymentUseCase takes and returns the
 * repository's preview Flow. User id and token are copied from User; the event id, QR code and
 * token amount pass through without validation.
 */
package my.com.mellevex.aboveconnect.feature.user.event.payment.domain.use_case

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.user.event.payment.data.dto.UserToMerchantPaymentPreviewRequest
import my.com.mellevex.aboveconnect.feature.user.event.payment.data.dto.UserToMerchantPaymentPreviewResponse
import my.com.mellevex.aboveconnect.feature.user.event.payment.domain.repository.UserToMerchantPaymentRepository

class RetrievePreviewInfoUseCase @Inject constructor(
    private val repository: UserToMerchantPaymentRepository
) {
    /**
     * Takes the same four arguments as PaymentUseCase, so one set of values can drive the preview
     * and then the transfer.
     */
    operator fun invoke(
        user: User,
        eventId: String,
        qrCode: String,
        tokenAmount: String
    ) : Flow<DataResult<UserToMerchantPaymentPreviewResponse?>> {

        val request = UserToMerchantPaymentPreviewRequest(
            userId = user.id,
            sessionToken = user.token,
            eventId = eventId,
            toQRCode = qrCode,
            tokenAmount = tokenAmount
        )

        // Returned unchanged; the DataResult may carry a null response, and the collector has to
        // handle it.
        return repository.previewPayment(request)
    }
}
