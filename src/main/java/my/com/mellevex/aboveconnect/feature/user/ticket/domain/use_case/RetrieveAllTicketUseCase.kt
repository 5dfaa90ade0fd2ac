/*
 * Turns a user into a ticket request and passes it to the repository, returning the repository's
 * result stream without changing it.
 */
package my.com.mellevex.aboveconnect.feature.user.ticket.domain.use_case

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.user.ticket.data.dto.TicketRequest
import my.com.mellevex.aboveconnect.feature.user.ticket.data.dto.TicketResponse
import my.com.mellevex.aboveconnect.feature.user.ticket.domain.repository.TicketRepository

class RetrieveAllTicketUseCase @Inject constructor(
    private val repository: TicketRepository
) {
    operator fun invoke(user: User): Flow<DataResult<TicketResponse>> {
        // The request carries only the user's id and token, in that positional order.
        val requestData = TicketRequest(
            user.id,
            user.token
        )
        return repository.retrieveAllTicket(requestData)
    }
}
