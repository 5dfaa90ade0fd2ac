/*
 * Builds a search request from the signed-in user and the search text, then hands it to the
 * repository and returns the repository's flow unchanged.
 */
package my.com.mellevex.aboveconnect.feature.ticket.search_ticket_event.domain.use_case

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.ticket.search_ticket_event.data.dto.SearchTicketEventRequest
import my.com.mellevex.aboveconnect.feature.ticket.search_ticket_event.data.dto.SearchTicketEventResponse
import my.com.mellevex.aboveconnect.feature.ticket.search_ticket_event.domain.repository.SearchTicketEventRepository

class SearchTicketEventUseCase @Inject constructor(
    private val repository: SearchTicketEventRepository
) {
    operator fun invoke(
        user: User,
        search: String
    ): Flow<DataResult<SearchTicketEventResponse>> {

        // These arguments are positional, so their order must match the request constructor: the
        // user id, then the token, then the search text.
        val request = SearchTicketEventRequest(
            user.id,
            user.token,
            search
        )

        return repository.searchEvents(request)
    }
}
