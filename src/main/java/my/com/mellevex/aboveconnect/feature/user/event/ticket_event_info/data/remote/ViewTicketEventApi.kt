/*
 * Retrofit declaration of the one view-event endpoint, which posts the request as the body and
 * suspends until the reply is parsed.
 */
package my.com.mellevex.aboveconnect.feature.user.event.ticket_event_info.data.remote

import my.com.mellevex.aboveconnect.feature.user.event.ticket_event_info.data.dto.ViewTicketEventRequest
import my.com.mellevex.aboveconnect.feature.user.event.ticket_event_info.data.dto.ViewTicketEventResponse

import retrofit2.http.Body
import retrofit2.http.POST

interface ViewTicketEventApi {
    /**
     * Relative to the Retrofit base URL; a non-2xx reply throws HttpException.
     */
    @POST("view_event.php")
    suspend fun viewEvent(
        @Body request: ViewTicketEventRequest
    ): ViewTicketEventResponse
}
