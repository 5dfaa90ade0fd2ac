/*
 * Declares the data source contract for fetching one event's ticket list as a stream of results.
 */
package my.com.mellevex.aboveconnect.feature.user.event.ticket_list.domain.repository

import kotlinx.coroutines.flow.Flow

import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.feature.user.event.ticket_list.data.dto.EventTicketListRequest
import my.com.mellevex.aboveconnect.feature.user.event.ticket_list.data.dto.EventTicketListResponse

interface EventTicketListRepository {
    /**
     * Callers collect the returned flow and receive the response wrapped in DataResult.
     */
    fun retrieveTicketList(request: EventTicketListRequest): Flow<DataResult<EventTicketListResponse>>
}
