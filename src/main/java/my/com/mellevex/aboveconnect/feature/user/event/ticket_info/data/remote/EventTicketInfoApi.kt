/*
 * Declares the Retrofit endpoints behind ticket info. Each suspend function POSTs its request
 * object as the body and returns the parsed response, so it must be called from a coroutine.
 */
package my.com.mellevex.aboveconnect.feature.user.event.ticket_info.data.remote

import my.com.mellevex.aboveconnect.feature.user.event.ticket_info.data.dto.EventTicketInfoRequest
import my.com.mellevex.aboveconnect.feature.user.event.ticket_info.data.dto.EventTicketInfoResponse
import my.com.mellevex.aboveconnect.feature.user.event.ticket_info.data.dto.EventTransferTicketRequest
import my.com.mellevex.aboveconnect.feature.user.event.ticket_info.data.dto.EventTransferTicketResponse

import retrofit2.http.Body
import retrofit2.http.POST

interface EventTicketInfoApi {

    /**
     * Both paths are relative, so they resolve against the base URL the Retrofit instance was
     * built with.
     */
    @POST("view_my_ticket_info.php")
    suspend fun retrieveTicketInfo(
        @Body request: EventTicketInfoRequest,
    ): EventTicketInfoResponse

    @POST("ticket_transfer_user_to_user.php")
    suspend fun transferTicket(
        @Body request: EventTransferTicketRequest,
    ): EventTransferTicketResponse
}
