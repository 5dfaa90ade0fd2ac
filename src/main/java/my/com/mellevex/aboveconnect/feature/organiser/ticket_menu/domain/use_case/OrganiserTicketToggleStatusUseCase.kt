/*
 * Turns the signed-in user, an event id and a status string into a toggle request and returns the
 * repository's flow for it. The status is forwarded untouched, with no check of its value here.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_menu.domain.use_case

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.organiser.ticket_menu.data.dto.OrganiserTicketToggleStatusRequest
import my.com.mellevex.aboveconnect.feature.organiser.ticket_menu.data.dto.OrganiserTicketToggleStatusResponse
import my.com.mellevex.aboveconnect.feature.organiser.ticket_menu.domain.repository.OrganiserTicketMenuRepository

class OrganiserTicketToggleStatusUseCase @Inject constructor(
    private val repository: OrganiserTicketMenuRepository
) {

    operator fun invoke(
        user: User,
        eventId: String,
        status: String
    ): Flow<DataResult<OrganiserTicketToggleStatusResponse>> {
        // Positional order user id, token, event id, status must match
        // OrganiserTicketToggleStatusRequest's parameters; any status value, even an empty one,
        // goes through as given.
        val request = OrganiserTicketToggleStatusRequest(
            user.id,
            user.token,
            eventId,
            status
        )
        // The flow is returned without being collected, so the caller controls when the toggle
        // result is gathered.
        return repository.toggleStatus(request)
    }
}
