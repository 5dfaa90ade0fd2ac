/*
 * Builds a repeat-order request from the signed-in user's id and token plus the event and order
 * ids. It then hands the request to the repository and returns the repository's Flow unchanged.
 */
package my.com.mellevex.aboveconnect.feature.organiser.view_order.domain.use_case

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.organiser.view_order.data.dto.OrganiserRepeatOrderRequest
import my.com.mellevex.aboveconnect.feature.organiser.view_order.data.dto.OrganiserRepeatOrderResponse
import my.com.mellevex.aboveconnect.feature.organiser.view_order.domain.repository.OrganiserViewOrderRepository

class OrganiserRepeatOrderUseCase @Inject constructor(
    private val repository: OrganiserViewOrderRepository,
) {
    operator fun invoke(
        user: User,
        eventId: String,
        orderId: String
    ): Flow<DataResult<OrganiserRepeatOrderResponse>> {
        // Arguments are positional, so their order must match the request constructor: user id,
        // token, event id, then order id.
        val request = OrganiserRepeatOrderRequest(
            user.id,
            user.token,
            eventId,
            orderId
        )
        // There is no mapping or error handling here; every DataResult state from the repository
        // reaches the caller as it is.
        return repository.repeatOrder(request)
    }
}
