/*
 * Domain contract for the preview-then-transfer payment flow, taking the data-layer request DTOs
 * directly. Both methods return a Flow of DataResult with a nullable payload, so collectors must
 * handle a null response.
 */
package my.com.mellevex.aboveconnect.feature.user.event.payment.domain.repository

import kotlinx.coroutines.flow.Flow
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.feature.user.event.payment.data.dto.UserToMerchantPaymentPreviewRequest
import my.com.mellevex.aboveconnect.feature.user.event.payment.data.dto.UserToMerchantPaymentPreviewResponse
import my.com.mellevex.aboveconnect.feature.user.event.payment.data.dto.UserToMerchantPaymentRequest
import my.com.mellevex.aboveconnect.feature.user.event.payment.data.dto.UserToMerchantPaymentResponse

interface UserToMerchantPaymentRepository {

    /**
     * RetrievePreviewInfoUseCase calls this method.
     */
    fun previewPayment(userToMerchantPaymentPreviewRequest: UserToMerchantPaymentPreviewRequest): Flow<DataResult<UserToMerchantPaymentPreviewResponse?>>

    /**
     * PaymentUseCase calls this method.
     */
    fun transferPayment(userToMerchantPaymentRequest: UserToMerchantPaymentRequest): Flow<DataResult<UserToMerchantPaymentResponse?>>

}
