/*
 * Declares the Retrofit endpoint for the event ticket list: a suspending POST to
 * view_my_event_ticket_list.php that sends the request as the body and returns the decoded
 * response.
 */
package my.com.mellevex.aboveconnect.feature.user.event.ticket_list.data.remote

import my.com.mellevex.aboveconnect.feature.user.event.ticket_list.data.dto.EventTicketListRequest
import my.com.mellevex.aboveconnect.feature.user.event.ticket_list.data.dto.EventTicketListResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface EventTicketListApi {

    @POST("view_my_event_ticket_list.php")
    suspend fun retrieveTicketList(
        @Body request: EventTicketListRequest
    ): EventTicketListResponse
}
