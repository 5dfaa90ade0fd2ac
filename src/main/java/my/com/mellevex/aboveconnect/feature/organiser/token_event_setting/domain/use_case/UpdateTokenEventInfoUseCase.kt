/*
 * Sends an event's form data to the repository as a save request, signed with the user's id and
 * token. It matches the retrieve use case in every field except the action string.
 */
package my.com.mellevex.aboveconnect.feature.organiser.token_event_setting.domain.use_case

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.organiser.token_event_setting.data.dto.OrganiserTokenEventInfoFormRequest
import my.com.mellevex.aboveconnect.feature.organiser.token_event_setting.data.dto.OrganiserTokenEventInfoFormResponse
import my.com.mellevex.aboveconnect.feature.organiser.token_event_setting.domain.repository.OrganiserTokenEventInfoFormRepository

class UpdateTokenEventInfoUseCase @Inject constructor(
    private val repository: OrganiserTokenEventInfoFormRepository
) {

    /**
     * The request carries action SAVE, the user's id and token, the event's id, and the whole
     * event as form data. The repository's Flow is returned as is, with no mapping of its results.
     */
    operator fun invoke(user: User, event : Event): Flow<DataResult<OrganiserTokenEventInfoFormResponse>> {
        return repository.eventInfo(
            OrganiserTokenEventInfoFormRequest(
                userId = user.id,
                sessionToken = user.token,
                eventId = event.id,
                action = "SAVE",
                formData = event
            )
        )
    }
}
