/*
 * Turns a signed-in user plus an event id and a ticket id into a ticket-details request, then
 * hands it to the repository and returns the repository's Flow unchanged.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_info.domain.use_case

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.organiser.ticket_info.data.dto.OrganiserTicketInfoRequest
import my.com.mellevex.aboveconnect.feature.organiser.ticket_info.data.dto.OrganiserTicketInfoResponse
import my.com.mellevex.aboveconnect.feature.organiser.ticket_info.domain.repository.OrganiserTicketInfoRepository

class OrganiserRetrieveTicketInfoUseCase @Inject constructor(
    private val repository: OrganiserTicketInfoRepository
) {
    operator fun invoke (
        user: User,
        eventId: String,
        ticketId: String,
    ): Flow<DataResult<OrganiserTicketInfoResponse>> {
        // The id and token of the User fill userId and sessionToken, so the call is made as that
        // user; eventId and ticketId are passed through as given.
        val request = OrganiserTicketInfoRequest(
            userId = user.id,
            sessionToken = user.token,
            eventId = eventId,
            ticketId = ticketId
        )

        // No mapping or filtering is applied to the repository's results here.
        return repository.retrieveTicketInfo(request)
    }
}
