/*
 * Contract that the use cases call to fetch or sell a ticket; each method takes the same request
 * type as the matching Api endpoint and returns a Flow of DataResult wrapping that endpoint's
 * response type.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_info.domain.repository

import kotlinx.coroutines.flow.Flow
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.feature.organiser.ticket_info.data.dto.OrganiserSellTicketInfoRequest
import my.com.mellevex.aboveconnect.feature.organiser.ticket_info.data.dto.OrganiserSellTicketInfoResponse
import my.com.mellevex.aboveconnect.feature.organiser.ticket_info.data.dto.OrganiserTicketInfoRequest
import my.com.mellevex.aboveconnect.feature.organiser.ticket_info.data.dto.OrganiserTicketInfoResponse

interface OrganiserTicketInfoRepository {
    /**
     * Uses the request and response types of OrganiserTicketInfoApi.retrieveTicketInfo.
     */
    fun retrieveTicketInfo (
        request: OrganiserTicketInfoRequest
    ): Flow<DataResult<OrganiserTicketInfoResponse>>

    /**
     * Uses the request and response types of OrganiserTicketInfoApi.sellTicket.
     */
    fun sellTicket (
        request: OrganiserSellTicketInfoRequest
    ): Flow<DataResult<OrganiserSellTicketInfoResponse>>
}
