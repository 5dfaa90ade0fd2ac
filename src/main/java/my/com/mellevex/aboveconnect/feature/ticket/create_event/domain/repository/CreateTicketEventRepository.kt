/*
 * Declares the two server calls behind ticket event creation. Each returns a Flow of DataResult,
 * so callers collect success or failure from a stream instead of getting one value back.
 */
package my.com.mellevex.aboveconnect.feature.ticket.create_event.domain.repository

import kotlinx.coroutines.flow.Flow

import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.feature.ticket.create_event.data.dto.CreateTicketEventPurchasePlanRequest
import my.com.mellevex.aboveconnect.feature.ticket.create_event.data.dto.CreateTicketEventPurchasePlanResponse
import my.com.mellevex.aboveconnect.feature.ticket.create_event.data.dto.CreateTicketEventRequest
import my.com.mellevex.aboveconnect.feature.ticket.create_event.data.dto.CreateTicketEventResponse

interface CreateTicketEventRepository {

    /**
     * Fetches the purchase plan for the user id and session token carried in the request.
     */
    fun retrievePurchaseTokenPlan(request : CreateTicketEventPurchasePlanRequest ) : Flow<DataResult<CreateTicketEventPurchasePlanResponse>>

    /**
     * Submits the event form; the action and event type are set by the use case before it gets
     * here.
     */
    fun createEvent(request: CreateTicketEventRequest): Flow<DataResult<CreateTicketEventResponse>>

}
