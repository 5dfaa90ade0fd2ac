/*
 * Turns a User and an event id into a ticket menu request, then passes the request to the
 * repository. The repository's Flow is handed back to the caller, so the caller collects the
 * results.
 */
package my.com.mellevex.aboveconnect.feature.distributor.ticket_menu.domain.use_case

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.distributor.ticket_menu.data.dto.DistributorTicketMenuRequest
import my.com.mellevex.aboveconnect.feature.distributor.ticket_menu.data.dto.DistributorTicketMenuResponse
import my.com.mellevex.aboveconnect.feature.distributor.ticket_menu.domain.repository.DistributorTicketMenuRepository

class DistributorRetrieveTicketEventUseCase @Inject constructor(
    private val repository: DistributorTicketMenuRepository
) {
    operator fun invoke(
        user: User,
        eventId: String
    ): Flow<DataResult<DistributorTicketMenuResponse>> {
        // The arguments are positional: user id, then token, then event id. This order must match
        // the DistributorTicketMenuRequest constructor.
        val request = DistributorTicketMenuRequest(
            user.id,
            user.token,
            eventId
        )

        // The Flow is returned as is, with no mapping or error handling added here.
        return repository.retrieveEvent(request)
    }
}
