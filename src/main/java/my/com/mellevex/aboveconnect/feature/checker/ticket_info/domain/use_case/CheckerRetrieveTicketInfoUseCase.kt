/*
 * Builds a ticket-info request from the user's id and token plus the given event and ticket ids.
 * It passes the request to the injected repository and returns that repository's flow unchanged.
 */
package my.com.mellevex.aboveconnect.feature.checker.ticket_info.domain.use_case

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.checker.ticket_info.data.dto.CheckerTicketInfoRequest
import my.com.mellevex.aboveconnect.feature.checker.ticket_info.data.dto.CheckerTicketInfoResponse
import my.com.mellevex.aboveconnect.feature.checker.ticket_info.domain.repository.CheckerTicketInfoRepository

class CheckerRetrieveTicketInfoUseCase @Inject constructor(
    private val repository: CheckerTicketInfoRepository
) {
    operator fun invoke(
        user: User,
        eventId: String,
        ticketId: String
    ): Flow<DataResult<CheckerTicketInfoResponse>> {
        // The request is built by position, so this order must match the order of
        // CheckerTicketInfoRequest's constructor parameters.
        val request = CheckerTicketInfoRequest(
            user.id,
            user.token,
            eventId,
            ticketId
        )
        return repository.retrieveTicketInfo(request)
    }
}
