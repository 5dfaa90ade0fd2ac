/*
 * Wraps the event form data into a save request tagged with the user's id and session token, then
 * passes it to the repository's createEvent and returns that Flow untouched. Action and event type
 * are fixed here, so every call through this use case saves a ticket-type event.
 */
package my.com.mellevex.aboveconnect.feature.ticket.create_event.domain.use_case

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.ticket.create_event.data.dto.CreateTicketEventRequest
import my.com.mellevex.aboveconnect.feature.ticket.create_event.data.dto.CreateTicketEventResponse
import my.com.mellevex.aboveconnect.feature.ticket.create_event.domain.models.CreateTicketEventData
import my.com.mellevex.aboveconnect.feature.ticket.create_event.domain.repository.CreateTicketEventRepository

class CreateTicketEventUseCase @Inject constructor(
    private val repository: CreateTicketEventRepository
) {
    operator fun invoke(user: User, eventData: CreateTicketEventData): Flow<DataResult<CreateTicketEventResponse>> {
        // "SAVE" and "TICKET" are constants. eventData goes in as formData without any checks, so
        // any validation has to happen before invoke is called.
        val request = CreateTicketEventRequest(
            userId = user.id,
            sessionToken = user.token,
            action = "SAVE",
            eventType = "TICKET",
            formData = eventData
        )
        return repository.createEvent(request = request)
    }
}
