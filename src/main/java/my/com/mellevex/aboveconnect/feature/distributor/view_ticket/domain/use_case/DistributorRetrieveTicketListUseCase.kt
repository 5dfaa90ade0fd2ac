/*
 * Turns a user and an event id into a ticket-list request and hands it to the repository,
 * returning the repository's flow as it is.
 */
package my.com.mellevex.aboveconnect.feature.distributor.view_ticket.domain.use_case

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.distributor.view_ticket.data.dto.DistributorViewTicketRequest
import my.com.mellevex.aboveconnect.feature.distributor.view_ticket.data.dto.DistributorViewTicketResponse
import my.com.mellevex.aboveconnect.feature.distributor.view_ticket.domain.repository.DistributorViewTicketRepository

/**
 * Builds the ticket request from the user and event, passing the user's token as the session token.
 */
class DistributorRetrieveTicketListUseCase @Inject constructor(
    private val repository: DistributorViewTicketRepository
) {

    /**
     * As an operator invoke, the use case is called like a function, for example useCase(user,
     * eventId).
     */
    operator fun invoke(
        user: User,
        eventId: String
    ): Flow<DataResult<DistributorViewTicketResponse>> {
        // Nothing is checked here: user.id, user.token and eventId go straight into the request,
        // so empty or stale values reach the repository as given.
        return repository.retrieveTicketList(
            DistributorViewTicketRequest(
                userId = user.id,
                sessionToken = user.token,
                eventId = eventId,
            )
        )
    }

}
