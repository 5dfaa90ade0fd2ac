/*
 * Builds the auto-complete request for one event from the user's id and token, then returns the
 * repository's flow as is, without collecting it.
 */
package my.com.mellevex.aboveconnect.feature.distributor.transfer_ticket.domain.use_case

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.distributor.transfer_ticket.data.dto.DistributorAutoCompleteTransferListRequest
import my.com.mellevex.aboveconnect.feature.distributor.transfer_ticket.data.dto.DistributorAutoCompleteTransferListResponse
import my.com.mellevex.aboveconnect.feature.distributor.transfer_ticket.domain.repository.DistributorTransferTicketRepository

class DistributorGetAutoCompleteTransferListUseCase @Inject constructor(
    private val repository: DistributorTransferTicketRepository
) {
    /**
     * Arguments reach the request constructor by position in the order id, token, event id. If the
     * request's fields were reordered, values whose types match would be mixed up with no compile
     * error.
     */
    operator fun invoke(user: User, eventId: String): Flow<DataResult<DistributorAutoCompleteTransferListResponse>> {
        val request = DistributorAutoCompleteTransferListRequest(user.id, user.token, eventId)
        return repository.getAutoCompleteTransferList(request)
    }
}
