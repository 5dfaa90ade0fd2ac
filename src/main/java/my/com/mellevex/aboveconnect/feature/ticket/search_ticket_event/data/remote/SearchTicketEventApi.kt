/*
 * Retrofit endpoint for the ticket event search.
 */
package my.com.mellevex.aboveconnect.feature.ticket.search_ticket_event.data.remote

import my.com.mellevex.aboveconnect.feature.ticket.search_ticket_event.data.dto.SearchTicketEventRequest
import my.com.mellevex.aboveconnect.feature.ticket.search_ticket_event.data.dto.SearchTicketEventResponse

import retrofit2.http.Body
import retrofit2.http.POST

interface SearchTicketEventApi {
    /**
     * The path resolves against the Retrofit base URL. A non-2xx reply throws HttpException
     * instead of returning a body.
     */
    @POST("main_ticket_search.php")
    suspend fun search(@Body request: SearchTicketEventRequest): SearchTicketEventResponse
}
