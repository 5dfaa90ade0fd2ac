/*
 * Declares the domain contract for loading a ticket event's details as a Flow of
 * DataResult-wrapped responses.
 */
package my.com.mellevex.aboveconnect.feature.user.event.ticket_event_info.domain.repository

import kotlinx.coroutines.flow.Flow

import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.feature.user.event.ticket_event_info.data.dto.ViewTicketEventRequest
import my.com.mellevex.aboveconnect.feature.user.event.ticket_event_info.data.dto.ViewTicketEventResponse

interface ViewTicketEventRepository {
    /**
     * Results arrive as a Flow, so callers must collect it to receive them.
     */
    fun viewEvent(request: ViewTicketEventRequest): Flow<DataResult<ViewTicketEventResponse>>
}
