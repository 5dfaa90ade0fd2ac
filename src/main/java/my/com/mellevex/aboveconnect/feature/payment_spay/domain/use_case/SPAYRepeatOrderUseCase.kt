/*
 * Builds a repeat-order request from a User's id and token plus event and order ids, then passes
 * it to the repository and returns its Flow unchanged.
 */
package my.com.mellevex.aboveconnect.feature.payment_spay.domain.use_case

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.payment_spay.data.dto.SPAYRepeatOrderRequest
import my.com.mellevex.aboveconnect.feature.payment_spay.data.dto.SPAYRepeatOrderResponse
import my.com.mellevex.aboveconnect.feature.payment_spay.domain.repository.SPAYPaymentRepository

class SPAYRepeatOrderUseCase @Inject constructor(
    private val repository: SPAYPaymentRepository
) {
    operator fun invoke(user: User, eventId: String, orderId: String): Flow<DataResult<SPAYRepeatOrderResponse>> {
        // Arguments are positional; eventId and orderId are both String, so swapping them would
        // still compile but send the wrong ids.
        val request = SPAYRepeatOrderRequest(
            user.id,
            user.token,
            eventId,
            orderId
        )
        return repository.repeatOrder(request)
    }
}
