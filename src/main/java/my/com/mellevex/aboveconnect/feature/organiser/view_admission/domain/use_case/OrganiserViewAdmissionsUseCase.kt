/*
 * Turns a User and an event id into an admission request, passes it to the repository, and returns
 * the repository's flow unchanged.
 */
package my.com.mellevex.aboveconnect.feature.organiser.view_admission.domain.use_case

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.organiser.view_admission.data.dto.OrganiserViewAdmissionRequest
import my.com.mellevex.aboveconnect.feature.organiser.view_admission.data.dto.OrganiserViewAdmissionResponse
import my.com.mellevex.aboveconnect.feature.organiser.view_admission.domain.repository.OrganiserViewAdmissionRepository

class OrganiserViewAdmissionsUseCase @Inject constructor(
    private val repository: OrganiserViewAdmissionRepository
){
    /**
     * The request is built positionally from the user's id, the user's token and then the event
     * id. The use case adds no filtering, mapping or error handling of its own.
     */
    operator fun invoke(user: User, eventId: String): Flow<DataResult<OrganiserViewAdmissionResponse>> = repository.viewAdmissions(
        OrganiserViewAdmissionRequest(user.id, user.token, eventId)
    )
}
