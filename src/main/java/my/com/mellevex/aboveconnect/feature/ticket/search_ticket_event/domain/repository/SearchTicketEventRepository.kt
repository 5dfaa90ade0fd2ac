/*
 * Declares the contract for searching ticket events: an implementation turns a request into a flow
 * of DataResult values that carry the search response.
 */
package my.com.mellevex.aboveconnect.feature.ticket.search_ticket_event.domain.repository

import kotlinx.coroutines.flow.Flow

import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.feature.ticket.search_ticket_event.data.dto.SearchTicketEventRequest
import my.com.mellevex.aboveconnect.feature.ticket.search_ticket_event.data.dto.SearchTicketEventResponse

interface SearchTicketEventRepository {
    fun searchEvents(request: SearchTicketEventRequest): Flow<DataResult<SearchTicketEventResponse>>
}
