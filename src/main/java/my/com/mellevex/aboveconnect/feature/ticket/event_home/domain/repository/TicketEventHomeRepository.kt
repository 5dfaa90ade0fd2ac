/*
 * Declares how the event home data is fetched: a request built from the user's credentials goes
 * in, and a stream of results comes out.
 */
package my.com.mellevex.aboveconnect.feature.ticket.event_home.domain.repository

import kotlinx.coroutines.flow.Flow
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.feature.ticket.event_home.data.dto.TicketEventHomeRequest
import my.com.mellevex.aboveconnect.feature.ticket.event_home.data.dto.TicketEventHomeResponse

interface TicketEventHomeRepository {
    /**
     * Results arrive as a Flow of DataResult, so callers collect it rather than awaiting a single
     * value.
     */
    fun retrieveEvents(request: TicketEventHomeRequest): Flow<DataResult<TicketEventHomeResponse>>
}
