/*
 * Sends the given event to the repository as a SAVE request for the event info form, using the
 * user's id and token. The result comes back as the repository's Flow, unchanged, for the caller
 * to collect.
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

class UpdateTicketEventInfoUseCase @Inject constructor(
    private val repository: OrganiserTicketEventInfoFormRepository
) {
    /**
     * The full event goes into the request together with its id, so the edited fields travel with
     * the SAVE action; swapping the string for VIEW would only fetch the form.
     */
    operator fun invoke(user: User, event: Event): Flow<DataResult<OrganiserTicketEventInfoFormResponse>> =
        repository.eventInfo(OrganiserTicketEventInfoFormRequest(user.id, user.token, event.id, "SAVE", event))
}
