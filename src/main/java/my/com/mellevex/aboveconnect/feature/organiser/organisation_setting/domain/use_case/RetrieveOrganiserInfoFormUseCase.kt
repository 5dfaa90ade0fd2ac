/*
 * Builds a view request from a user and an event and hands it to the repository. It returns the
 * repository's Flow without changing it, so the caller collects it and handles each DataResult.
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

class RetrieveOrganiserInfoFormUseCase @Inject constructor(
    private val repository: OrganiserInfoFormRepository
) {
    operator fun invoke(
        user: User,
        event: Event
    ): Flow<DataResult<OrganiserInfoFormResponse>> {
        // Arguments are positional: user id, user token, event id, the action "VIEW", then the
        // whole event. Their order must match the request's constructor.
        val request = OrganiserInfoFormRequest(
            user.id,
            user.token,
            event.id,
            "VIEW",
            event
        )
        // The flow is passed through untouched, with no mapping or error handling here.
        return repository.eventInfo(request)
    }
}
