/*
 * Turns the signed-in user and an event id into a ticket menu request. It passes the request to
 * the repository and returns the repository's flow unchanged, so callers never build the request
 * themselves.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_menu.domain.use_case

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.organiser.ticket_menu.data.dto.OrganiserTicketMenuRequest
import my.com.mellevex.aboveconnect.feature.organiser.ticket_menu.data.dto.OrganiserTicketMenuResponse
import my.com.mellevex.aboveconnect.feature.organiser.ticket_menu.domain.repository.OrganiserTicketMenuRepository

class OrganiserRetrieveTicketEventUseCase @Inject constructor(
    private val repository: OrganiserTicketMenuRepository
) {

    operator fun invoke(
        user: User,
        eventId: String
    ): Flow<DataResult<OrganiserTicketMenuResponse>> {
        // Arguments are positional, so the order user id, token, event id must stay in step with
        // OrganiserTicketMenuRequest's parameter order.
        val request = OrganiserTicketMenuRequest(
            user.id,
            user.token,
            eventId
        )
        // The flow is returned without being collected, so the caller decides when the result is
        // gathered.
        return repository.retrieveEvent(request)
    }
}
