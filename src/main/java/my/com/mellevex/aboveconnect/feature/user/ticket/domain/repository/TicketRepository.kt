/*
 * Declares the data source that the ticket use case calls to fetch a user's tickets.
 */
package my.com.mellevex.aboveconnect.feature.user.ticket.domain.repository

import kotlinx.coroutines.flow.Flow

import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.feature.user.ticket.data.dto.TicketRequest
import my.com.mellevex.aboveconnect.feature.user.ticket.data.dto.TicketResponse

interface TicketRepository {

    /**
     * Results arrive as a Flow of DataResult wrappers.
     */
    fun retrieveAllTicket(request: TicketRequest): Flow<DataResult<TicketResponse>>
}
