/*
 * Turns a signed-in user and an event id into a ViewTicketEventRequest and hands it to the
 * injected repository, returning the repository's Flow unchanged.
 */
package my.com.mellevex.aboveconnect.feature.user.event.ticket_event_info.domain.use_case

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.user.event.ticket_event_info.data.dto.ViewTicketEventRequest
import my.com.mellevex.aboveconnect.feature.user.event.ticket_event_info.data.dto.ViewTicketEventResponse
import my.com.mellevex.aboveconnect.feature.user.event.ticket_event_info.domain.repository.ViewTicketEventRepository

class ViewTicketEventUseCase @Inject constructor(
    private val repository: ViewTicketEventRepository
) {
    /**
     * Called as useCase(user, eventId). The request is built positionally from the user's id, then
     * the user's token, then the event id, so that order must match the request's constructor.
     */
    operator fun invoke(user: User, eventId: String): Flow<DataResult<ViewTicketEventResponse>> {
        return repository.viewEvent(
            ViewTicketEventRequest(
                user.id,
                user.token,
                eventId
            )
        )
    }
}
