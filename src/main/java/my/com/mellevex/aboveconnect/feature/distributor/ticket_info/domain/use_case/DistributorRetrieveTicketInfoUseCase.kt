/*
 * Builds a ticket lookup request from the given user's id and token and the chosen event and
 * ticket. It then hands the request to the repository. Each call creates a fresh request and
 * returns the repository's Flow unchanged.
 */
package my.com.mellevex.aboveconnect.feature.distributor.ticket_info.domain.use_case

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.distributor.ticket_info.data.dto.DistributorTicketInfoRequest
import my.com.mellevex.aboveconnect.feature.distributor.ticket_info.data.dto.DistributorTicketInfoResponse
import my.com.mellevex.aboveconnect.feature.distributor.ticket_info.domain.repository.DistributorTicketInfoRepository

class DistributorRetrieveTicketInfoUseCase @Inject constructor(
    private val repository: DistributorTicketInfoRepository
) {
    /**
     * The ids are passed through without any check, so blank values reach the request as they are.
     */
    operator fun invoke(user: User, eventId: String, ticketId: String): Flow<DataResult<DistributorTicketInfoResponse>> {
        // The arguments are positional, so their order must match the request constructor: user
        // id, token, event id, ticket id.
        val request = DistributorTicketInfoRequest(
            user.id,
            user.token,
            eventId,
            ticketId
        )
        return repository.retrieveTicketInfo(request)
    }
}
