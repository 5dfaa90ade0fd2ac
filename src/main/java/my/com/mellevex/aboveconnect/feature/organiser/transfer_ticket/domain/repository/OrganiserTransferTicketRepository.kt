/*
 * Defines the domain-facing contract for the three organiser ticket operations, one method for
 * each API call. Use cases build the request DTOs and call these methods, receiving a Flow of
 * DataResult wrapping the response instead of a suspended value.
 */
package my.com.mellevex.aboveconnect.feature.organiser.transfer_ticket.domain.repository

import kotlinx.coroutines.flow.Flow

import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.feature.organiser.transfer_ticket.data.dto.OrganiserAutoCompleteTransferListRequest
import my.com.mellevex.aboveconnect.feature.organiser.transfer_ticket.data.dto.OrganiserAutoCompleteTransferListResponse
import my.com.mellevex.aboveconnect.feature.organiser.transfer_ticket.data.dto.OrganiserSellTicketRequest
import my.com.mellevex.aboveconnect.feature.organiser.transfer_ticket.data.dto.OrganiserSellTicketResponse
import my.com.mellevex.aboveconnect.feature.organiser.transfer_ticket.data.dto.OrganiserTransferTicketRequest
import my.com.mellevex.aboveconnect.feature.organiser.transfer_ticket.data.dto.OrganiserTransferTicketResponse

interface OrganiserTransferTicketRepository {

    /**
     * These methods do not suspend. Results arrive through the returned Flow, so callers must
     * collect it to get the response.
     */
    fun getAutoCompleteTransferList(
        request: OrganiserAutoCompleteTransferListRequest
    ): Flow<DataResult<OrganiserAutoCompleteTransferListResponse>>

    fun transferTicket(
        request: OrganiserTransferTicketRequest
    ): Flow<DataResult<OrganiserTransferTicketResponse>>

    fun sellTicket(
        request: OrganiserSellTicketRequest
    ): Flow<DataResult<OrganiserSellTicketResponse>>
}
