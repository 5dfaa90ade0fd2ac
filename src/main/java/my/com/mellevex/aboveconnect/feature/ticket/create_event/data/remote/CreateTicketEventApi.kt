/*
 * Declares two Retrofit endpoints for the ticket-event flow. Each one POSTs its request object as
 * the body to a path relative to the Retrofit base URL. It suspends until the response body is
 * parsed into the matching response type.
 */
package my.com.mellevex.aboveconnect.feature.ticket.create_event.data.remote

import my.com.mellevex.aboveconnect.feature.ticket.create_event.data.dto.CreateTicketEventPurchasePlanRequest
import my.com.mellevex.aboveconnect.feature.ticket.create_event.data.dto.CreateTicketEventPurchasePlanResponse
import my.com.mellevex.aboveconnect.feature.ticket.create_event.data.dto.CreateTicketEventRequest
import my.com.mellevex.aboveconnect.feature.ticket.create_event.data.dto.CreateTicketEventResponse

import retrofit2.http.Body
import retrofit2.http.POST

interface CreateTicketEventApi {

    /**
     * Sends the event details to create_event_and_pay.php. A non-2xx reply makes Retrofit throw
     * HttpException rather than return a response.
     */
    @POST("create_event_and_pay.php")
    suspend fun createEvent(
        @Body request: CreateTicketEventRequest
    ): CreateTicketEventResponse

    /**
     * Asks starter_plan_price.php for plan pricing. Being suspend, it must run inside a coroutine.
     */
    @POST("starter_plan_price.php")
    suspend fun viewPlan(
        @Body request: CreateTicketEventPurchasePlanRequest
    ): CreateTicketEventPurchasePlanResponse

}
