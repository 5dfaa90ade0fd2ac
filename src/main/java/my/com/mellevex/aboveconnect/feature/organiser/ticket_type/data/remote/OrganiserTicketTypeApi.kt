/*
 * Declares a Retrofit endpoint that posts the ticket-type request as the body and suspends until
 * the parsed response arrives.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_type.data.remote

import my.com.mellevex.aboveconnect.feature.organiser.ticket_type.data.dto.OrganiserTicketTypeRequest
import my.com.mellevex.aboveconnect.feature.organiser.ticket_type.data.dto.OrganiserTicketTypeResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface OrganiserTicketTypeApi {
    /**
     * This relative path is resolved against the Retrofit instance's base URL.
     */
    @POST("organiser_ticket_type.php")
    suspend fun viewTicketTypes(
        @Body request: OrganiserTicketTypeRequest
    ): OrganiserTicketTypeResponse
}
