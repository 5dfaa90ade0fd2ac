/*
 * Turns a User and an event id into an OrganiserTokenMenuRequest, passes it to the repository's
 * retrieveEvent and returns that Flow unchanged.
 */
package my.com.mellevex.aboveconnect.feature.organiser.token_menu.domain.use_case

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.organiser.token_menu.data.dto.OrganiserTokenMenuRequest
import my.com.mellevex.aboveconnect.feature.organiser.token_menu.data.dto.OrganiserTokenMenuResponse
import my.com.mellevex.aboveconnect.feature.organiser.token_menu.domain.repository.OrganiserTokenMenuRepository

class OrganiserTokenRetrieveEventUseCase @Inject constructor(
    private val repository: OrganiserTokenMenuRepository
) {
    /**
     * Called as useCase(user, eventId). The user's id and token and the event id are copied into
     * the request as given, with no checks here, so any checking happens further down.
     */
    operator fun invoke(user: User, eventId: String): Flow<DataResult<OrganiserTokenMenuResponse>> {
        val request = OrganiserTokenMenuRequest(
            userId = user.id,
            sessionToken = user.token,
            eventId = eventId
        )
        return repository.retrieveEvent(request)
    }
}
