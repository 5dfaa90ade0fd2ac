/*
 * Turns the signed-in User into a purchase-plan request and hands it to the repository, returning
 * the repository's Flow as is. Nothing here loads, maps or handles errors, so that work belongs to
 * the repository or to whoever collects the Flow.
 */
package my.com.mellevex.aboveconnect.feature.ticket.create_event.domain.use_case

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.ticket.create_event.data.dto.CreateTicketEventPurchasePlanRequest
import my.com.mellevex.aboveconnect.feature.ticket.create_event.data.dto.CreateTicketEventPurchasePlanResponse
import my.com.mellevex.aboveconnect.feature.ticket.create_event.domain.repository.CreateTicketEventRepository

class CreateTicketEventRetrievePurchasePlanUseCase @Inject constructor(
    private val repository: CreateTicketEventRepository
) {
    operator fun invoke(user: User) : Flow<DataResult<CreateTicketEventPurchasePlanResponse>> {
        // Only the user's id and token are copied into the request; no other User field is sent.
        val request = CreateTicketEventPurchasePlanRequest(
            userId = user.id,
            sessionToken = user.token
        )
        // The Flow is passed back without being collected or transformed.
        return repository.retrievePurchaseTokenPlan(request = request)

    }
}
