/*
 * Turns a user and an event id into a ticket-checker request and hands it to the repository,
 * passing the repository's Flow back unchanged.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_checker.domain.use_case

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.organiser.ticket_checker.data.dto.OrganiserTicketCheckerRequest
import my.com.mellevex.aboveconnect.feature.organiser.ticket_checker.data.dto.OrganiserTicketCheckerResponse
import my.com.mellevex.aboveconnect.feature.organiser.ticket_checker.domain.repository.OrganiserTicketCheckerRepository

class OrganiserRetrieveCheckerListUseCase @Inject constructor(private val repository: OrganiserTicketCheckerRepository) {
    /**
     * This is a plain fun, not an operator, so callers must write invoke(...) explicitly rather
     * than calling the instance directly.
     */
    fun invoke(user: User, eventId: String): Flow<DataResult<OrganiserTicketCheckerResponse>> {
        // Arguments are positional (user id, token, then event id), so they must match the request
        // constructor's parameter order.
        return repository.retrieveTicketCheckerList(
            OrganiserTicketCheckerRequest(
                user.id,
                user.token,
                eventId
            )
        )
    }

}
