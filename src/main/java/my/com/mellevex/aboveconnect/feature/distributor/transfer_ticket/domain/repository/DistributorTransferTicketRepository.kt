/*
 * Contract between the use cases and the data layer for the three ticket operations. Each method
 * takes a ready-built request and returns a Flow of DataResult, so callers collect the flow to get
 * the outcome. How the network call is run and wrapped into DataResult is left to the
 * implementation.
 */
package my.com.mellevex.aboveconnect.feature.distributor.transfer_ticket.domain.repository

import kotlinx.coroutines.flow.Flow

import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.feature.distributor.transfer_ticket.data.dto.DistributorAutoCompleteTransferListRequest
import my.com.mellevex.aboveconnect.feature.distributor.transfer_ticket.data.dto.DistributorAutoCompleteTransferListResponse
import my.com.mellevex.aboveconnect.feature.distributor.transfer_ticket.data.dto.DistributorSellTicketRequest
import my.com.mellevex.aboveconnect.feature.distributor.transfer_ticket.data.dto.DistributorSellTicketResponse
import my.com.mellevex.aboveconnect.feature.distributor.transfer_ticket.data.dto.DistributorTransferTicketRequest
import my.com.mellevex.aboveconnect.feature.distributor.transfer_ticket.data.dto.DistributorTransferTicketResponse

interface DistributorTransferTicketRepository {
    /**
     * The use case fills this request from the user's id and token plus the event id before
     * calling here.
     */
    fun getAutoCompleteTransferList(
        request: DistributorAutoCompleteTransferListRequest
    ): Flow<DataResult<DistributorAutoCompleteTransferListResponse>>

    fun transferTicket(
        request: DistributorTransferTicketRequest
    ): Flow<DataResult<DistributorTransferTicketResponse>>

    fun sellTicket(
        request: DistributorSellTicketRequest
    ): Flow<DataResult<DistributorSellTicketResponse>>
}
