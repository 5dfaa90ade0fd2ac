/*
 * Builds a request from the signed-in user, an event id and a checker username, then passes it to
 * the repository and returns the repository's Flow unchanged, leaving collection to the caller.
 */
package my.com.mellevex.aboveconnect.feature.organiser.add_ticket_checker.domain.use_case

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.organiser.add_ticket_checker.data.dto.OrganiserAddTicketCheckerRequest
import my.com.mellevex.aboveconnect.feature.organiser.add_ticket_checker.data.dto.OrganiserAddTicketCheckerResponse
import my.com.mellevex.aboveconnect.feature.organiser.add_ticket_checker.domain.repository.OrganiserAddTicketCheckerRepository

class OrganiserAddTicketCheckerUseCase @Inject constructor(
    private val repository: OrganiserAddTicketCheckerRepository
) {
    operator fun invoke(user: User, eventId: String, ticketCheckerUserName: String): Flow<DataResult<OrganiserAddTicketCheckerResponse>> {
        // Arguments are positional, so they must follow the constructor's order: user id, token,
        // event id, then username.
        val request = OrganiserAddTicketCheckerRequest(
            user.id,
            user.token,
            eventId,
            ticketCheckerUserName
        )

        // No validation happens here, so blank values reach the repository as given.
        return repository.addTicketChecker(request)
    }
}
