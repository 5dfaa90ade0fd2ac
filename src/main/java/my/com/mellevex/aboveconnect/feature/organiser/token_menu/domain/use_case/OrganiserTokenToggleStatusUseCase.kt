/*
 * Builds an OrganiserTokenToggleStatusRequest from a User, an event id and a status string, then
 * returns the repository's toggleStatus Flow as is, adding no mapping or error handling of its
 * own.
 */
package my.com.mellevex.aboveconnect.feature.organiser.token_menu.domain.use_case

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.organiser.token_menu.data.dto.OrganiserTokenToggleStatusRequest
import my.com.mellevex.aboveconnect.feature.organiser.token_menu.data.dto.OrganiserTokenToggleStatusResponse
import my.com.mellevex.aboveconnect.feature.organiser.token_menu.domain.repository.OrganiserTokenMenuRepository

class OrganiserTokenToggleStatusUseCase @Inject constructor(
    private val repository: OrganiserTokenMenuRepository
) {
    /**
     * status is a String that goes verbatim into the request's setStatus field. OnToggleStatus
     * carries a Boolean, so a caller starting from that event has to turn it into a String before
     * reaching here.
     */
    operator fun invoke(user: User, eventId: String, status: String): Flow<DataResult<OrganiserTokenToggleStatusResponse>> {
        val request = OrganiserTokenToggleStatusRequest(
            userId = user.id,
            sessionToken = user.token,
            eventId = eventId,
            setStatus = status
        )
        return repository.toggleStatus(request)
    }
}
