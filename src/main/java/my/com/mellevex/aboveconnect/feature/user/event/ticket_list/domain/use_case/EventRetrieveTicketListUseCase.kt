/*
 * Turns a user and an event id into a ticket-list request and hands it to the injected repository.
 * The repository's flow is returned unchanged, and the use case adds no mapping or state of its
 * own.
 */
package my.com.mellevex.aboveconnect.feature.user.event.ticket_list.domain.use_case

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.user.event.ticket_list.data.dto.EventTicketListRequest
import my.com.mellevex.aboveconnect.feature.user.event.ticket_list.data.dto.EventTicketListResponse
import my.com.mellevex.aboveconnect.feature.user.event.ticket_list.domain.repository.EventTicketListRepository

class EventRetrieveTicketListUseCase @Inject constructor(private val repository: EventTicketListRepository) {
    /**
     * Only the user's id and token go into the request, passed by position with the event id last,
     * so their order must match the request's constructor.
     */
    operator fun invoke(
        user: User,
        eventId: String
    ): Flow<DataResult<EventTicketListResponse>> =
        repository.retrieveTicketList(request = EventTicketListRequest(user.id, user.token, eventId))
}
