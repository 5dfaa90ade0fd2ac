/*
 * Turns a User into the event-list request and hands it to the injected repository. The
 * repository's Flow is returned unchanged, and the use case keeps no state of its own.
 */
package my.com.mellevex.aboveconnect.feature.ticket.event_home.domain.use_case

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.ticket.event_home.data.dto.TicketEventHomeRequest
import my.com.mellevex.aboveconnect.feature.ticket.event_home.data.dto.TicketEventHomeResponse
import my.com.mellevex.aboveconnect.feature.ticket.event_home.domain.repository.TicketEventHomeRepository

class TicketEventRetrieveEventListUseCase @Inject constructor(
    private val repository: TicketEventHomeRepository
) {
    /**
     * Marked operator, so callers write useCase(user).
     */
    operator fun invoke(user: User): Flow<DataResult<TicketEventHomeResponse>> {
        // Only the user's id and token are copied into the request; no other User fields are sent.
        val request = TicketEventHomeRequest(
            userId = user.id,
            sessionToken = user.token
        )
        return repository.retrieveEvents(request)
    }
}
