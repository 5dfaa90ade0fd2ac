/*
 * Declares the Retrofit endpoint that posts a ticket event home request body and returns the
 * decoded response, callable only from a coroutine.
 */
package my.com.mellevex.aboveconnect.feature.ticket.event_home.data.remote

import my.com.mellevex.aboveconnect.feature.ticket.event_home.data.dto.TicketEventHomeRequest
import my.com.mellevex.aboveconnect.feature.ticket.event_home.data.dto.TicketEventHomeResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface TicketEventHomeApi {
    @POST("main_ticket.php")
    suspend fun main(
        @Body request: TicketEventHomeRequest
    ): TicketEventHomeResponse
}
