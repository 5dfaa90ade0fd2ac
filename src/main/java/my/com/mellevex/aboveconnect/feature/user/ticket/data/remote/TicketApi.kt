package my.com.mellevex.aboveconnect.feature.user.ticket.data.remote

import my.com.mellevex.aboveconnect.feature.user.ticket.data.dto.TicketRequest
import my.com.mellevex.aboveconnect.feature.user.ticket.data.dto.TicketResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit API interface for handling ticket-related network operations.
 *
 * Defines the remote endpoint used to retrieve ticket lists from the server.
 * This interface is invoked by the TicketRepositoryImpl to fetch live data from the backend.
 */
interface TicketApi {

    /**
     * Retrieves the full list of user tickets from the backend API.
     *
     * @return The TicketResponse containing the list of tickets and all status codes.
     */
    @POST("view_my_ticket_list.php")
    suspend fun viewAllTicket(
        @Body request: TicketRequest
    ): TicketResponse
}
