/*
 * Declares the Retrofit call that posts a ticket-list request as its body and suspends until the
 * parsed response returns.
 */
package my.com.mellevex.aboveconnect.feature.distributor.view_ticket.data.remote

import my.com.mellevex.aboveconnect.feature.distributor.view_ticket.data.dto.DistributorViewTicketRequest
import my.com.mellevex.aboveconnect.feature.distributor.view_ticket.data.dto.DistributorViewTicketResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface DistributorViewTicketApi {
    /**
     * The path is resolved against the Retrofit base URL.
     */
    @POST("distributor_ticket_list.php")
    suspend fun retrieveTicketList(@Body request: DistributorViewTicketRequest): DistributorViewTicketResponse
}
