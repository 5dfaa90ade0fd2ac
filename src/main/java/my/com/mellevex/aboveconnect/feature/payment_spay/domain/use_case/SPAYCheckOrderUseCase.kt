/*
 * Builds a status-check request from a User's id and token plus an order id, then hands it to the
 * repository and returns its Flow unchanged.
 */
package my.com.mellevex.aboveconnect.feature.payment_spay.domain.use_case

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.payment_spay.data.dto.SPAYCheckOrderRequest
import my.com.mellevex.aboveconnect.feature.payment_spay.data.dto.SPAYCheckOrderResponse
import my.com.mellevex.aboveconnect.feature.payment_spay.domain.repository.SPAYPaymentRepository

class SPAYCheckOrderUseCase @Inject constructor(
    private val repository: SPAYPaymentRepository
) {
    /**
     * As an operator, invoke lets callers write checkOrder(user, orderId).
     */
    operator fun invoke(user: User, orderId: String): Flow<DataResult<SPAYCheckOrderResponse>> {
        // Arguments are positional, so they must follow the request constructor's order: id,
        // token, then order id.
        val request = SPAYCheckOrderRequest(
            user.id,
            user.token,
            orderId
        )
        return repository.checkOrder(request)
    }
}
