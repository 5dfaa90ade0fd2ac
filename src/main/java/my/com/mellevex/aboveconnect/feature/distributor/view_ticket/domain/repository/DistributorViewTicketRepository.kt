/*
 * Declares how the view-ticket feature fetches a distributor's ticket list for one event.
 */
package my.com.mellevex.aboveconnect.feature.distributor.view_ticket.domain.repository

import kotlinx.coroutines.flow.Flow

import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.feature.distributor.view_ticket.data.dto.DistributorViewTicketRequest
import my.com.mellevex.aboveconnect.feature.distributor.view_ticket.data.dto.DistributorViewTicketResponse

interface DistributorViewTicketRepository {
    /**
     * Returns a Flow of DataResult rather than a single value, so callers collect it and handle
     * each emitted result.
     */
    fun retrieveTicketList(request: DistributorViewTicketRequest): Flow<DataResult<DistributorViewTicketResponse>>
}
