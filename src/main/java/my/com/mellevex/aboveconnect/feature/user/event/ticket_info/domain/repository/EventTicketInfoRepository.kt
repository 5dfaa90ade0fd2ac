/*
 * Sets the contract for fetching ticket details and transferring a ticket. Unlike the API's direct
 * suspend results, each outcome comes wrapped in a DataResult and delivered through a Flow.
 */
package my.com.mellevex.aboveconnect.feature.user.event.ticket_info.domain.repository

import kotlinx.coroutines.flow.Flow

import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.feature.user.event.ticket_info.data.dto.EventTicketInfoRequest
import my.com.mellevex.aboveconnect.feature.user.event.ticket_info.data.dto.EventTicketInfoResponse
import my.com.mellevex.aboveconnect.feature.user.event.ticket_info.data.dto.EventTransferTicketRequest
import my.com.mellevex.aboveconnect.feature.user.event.ticket_info.data.dto.EventTransferTicketResponse

interface EventTicketInfoRepository {

    fun retrieveTicketInfo(
        request: EventTicketInfoRequest
    ): Flow<DataResult<EventTicketInfoResponse>>

    /**
     * Takes and returns the same DTO types as the API's transferTicket endpoint.
     */
    fun transferTicket(
        request: EventTransferTicketRequest
    ): Flow<DataResult<EventTransferTicketResponse>>
}
