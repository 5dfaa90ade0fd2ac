/*
 * Turns a user and an event into a VIEW request for the event info form and hands it to the
 * repository. The repository's Flow is returned unchanged, so loading and error handling rest with
 * whoever collects it.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_event_setting.domain.use_case

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.organiser.ticket_event_setting.data.dto.OrganiserTicketEventInfoFormRequest
import my.com.mellevex.aboveconnect.feature.organiser.ticket_event_setting.data.dto.OrganiserTicketEventInfoFormResponse
import my.com.mellevex.aboveconnect.feature.organiser.ticket_event_setting.domain.repository.OrganiserTicketEventInfoFormRepository

class RetrieveTicketEventInfoFormUseCase @Inject constructor(
    private val repository: OrganiserTicketEventInfoFormRepository
) {
    /**
     * Passes the user id and token, the event id, the fixed action VIEW and the whole event;
     * UpdateTicketEventInfoUseCase builds the same request with SAVE, so only that string tells
     * the two apart.
     */
    operator fun invoke(user: User, event: Event): Flow<DataResult<OrganiserTicketEventInfoFormResponse>> =
        repository.eventInfo(OrganiserTicketEventInfoFormRequest(user.id, user.token, event.id, "VIEW", event))
}
