/*
 * Builds a save request from a user and an event and passes it to the same repository call the
 * retrieve use case uses. It returns the resulting Flow of DataResult to the caller as it is.
 */
package my.com.mellevex.aboveconnect.feature.organiser.organisation_setting.domain.use_case

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.organiser.organisation_setting.data.dto.OrganiserInfoFormRequest
import my.com.mellevex.aboveconnect.feature.organiser.organisation_setting.data.dto.OrganiserInfoFormResponse
import my.com.mellevex.aboveconnect.feature.organiser.organisation_setting.domain.repository.OrganiserInfoFormRepository

class UpdateOrganiserInfoUseCase @Inject constructor(
    private val repository: OrganiserInfoFormRepository
) {

    operator fun invoke(
        user: User,
        event: Event
    ): Flow<DataResult<OrganiserInfoFormResponse>> {
        // Same positional layout as the retrieve request, but with the action "SAVE". The event is
        // sent whole alongside its id.
        val request = OrganiserInfoFormRequest(
            user.id,
            user.token,
            event.id,
            "SAVE",
            event
        )

        return repository.eventInfo(request)
    }
}
