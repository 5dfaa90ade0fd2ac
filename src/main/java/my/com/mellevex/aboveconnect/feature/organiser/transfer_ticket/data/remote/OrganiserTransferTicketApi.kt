/*
 * Declares the three Retrofit POST calls behind organiser ticket handling: fetching an
 * autocomplete list for an event, transferring tickets and selling tickets. Each takes a request
 * DTO as the body and suspends until the parsed response arrives.
 */
package my.com.mellevex.aboveconnect.feature.organiser.transfer_ticket.data.remote

import my.com.mellevex.aboveconnect.feature.organiser.transfer_ticket.data.dto.OrganiserAutoCompleteTransferListRequest
import my.com.mellevex.aboveconnect.feature.organiser.transfer_ticket.data.dto.OrganiserAutoCompleteTransferListResponse
import my.com.mellevex.aboveconnect.feature.organiser.transfer_ticket.data.dto.OrganiserSellTicketRequest
import my.com.mellevex.aboveconnect.feature.organiser.transfer_ticket.data.dto.OrganiserSellTicketResponse
import my.com.mellevex.aboveconnect.feature.organiser.transfer_ticket.data.dto.OrganiserTransferTicketRequest
import my.com.mellevex.aboveconnect.feature.organiser.transfer_ticket.data.dto.OrganiserTransferTicketResponse

import retrofit2.http.Body
import retrofit2.http.POST

interface OrganiserTransferTicketApi {

    /**
     * The path is relative and resolves against the Retrofit base URL, and the request object is
     * serialized as the POST body.
     */
    @POST("auto_complete_transfer_list.php")
    suspend fun getAutoCompleteTransferList(
        @Body request: OrganiserAutoCompleteTransferListRequest
    ): OrganiserAutoCompleteTransferListResponse

    @POST("organiser_ticket_transfer.php")
    suspend fun transferTicket(
        @Body request: OrganiserTransferTicketRequest
    ): OrganiserTransferTicketResponse

    /**
     * Same shape as transferTicket, but sends a sell request to a separate endpoint.
     */
    @POST("organiser_ticket_sell.php")
    suspend fun sellTicket(
        @Body request: OrganiserSellTicketRequest
    ): OrganiserSellTicketResponse
}
