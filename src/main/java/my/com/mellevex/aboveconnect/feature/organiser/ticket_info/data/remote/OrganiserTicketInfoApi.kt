/*
 * Retrofit endpoints for an organiser's ticket screen: one fetches a ticket's details, the other
 * sells a ticket to another user.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_info.data.remote

import my.com.mellevex.aboveconnect.feature.organiser.ticket_info.data.dto.OrganiserSellTicketInfoRequest
import my.com.mellevex.aboveconnect.feature.organiser.ticket_info.data.dto.OrganiserSellTicketInfoResponse
import my.com.mellevex.aboveconnect.feature.organiser.ticket_info.data.dto.OrganiserTicketInfoRequest
import my.com.mellevex.aboveconnect.feature.organiser.ticket_info.data.dto.OrganiserTicketInfoResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface OrganiserTicketInfoApi {
    /**
     * Retrofit serialises the request as the POST body and suspends until the response is
     * converted; a non-2xx reply throws an exception instead of returning.
     */
    @POST("organiser_ticket_view.php")
    suspend fun retrieveTicketInfo(
        @Body request: OrganiserTicketInfoRequest
    ): OrganiserTicketInfoResponse

    @POST("organiser_ticket_sell.php")
    suspend fun sellTicket(
        @Body request: OrganiserSellTicketInfoRequest
    ): OrganiserSellTicketInfoResponse
}
