/*
 * Retrofit service whose viewEvent suspends while it POSTs the request to
 * distributor_view_event.php, resolved against the client's base URL. The configured converter
 * serializes the body and parses the reply.
 */
package my.com.mellevex.aboveconnect.feature.distributor.ticket_menu.data.remote

import my.com.mellevex.aboveconnect.feature.distributor.ticket_menu.data.dto.DistributorTicketMenuRequest
import my.com.mellevex.aboveconnect.feature.distributor.ticket_menu.data.dto.DistributorTicketMenuResponse

import retrofit2.http.Body
import retrofit2.http.POST

interface DistributorTicketMenuApi {

    @POST("distributor_view_event.php")
    suspend fun viewEvent(@Body request: DistributorTicketMenuRequest): DistributorTicketMenuResponse
}
