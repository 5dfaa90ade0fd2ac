/*
 * Turns a user and an event id into a history request and returns the repository's Flow for it.
 */
package my.com.mellevex.aboveconnect.feature.distributor.history.domain.use_case

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.distributor.history.data.dto.DistributorHistoryRequest
import my.com.mellevex.aboveconnect.feature.distributor.history.data.dto.DistributorHistoryResponse
import my.com.mellevex.aboveconnect.feature.distributor.history.domain.repository.DistributorHistoryRepository

class DistributorRetrieveTransactionHistoryUseCase @Inject constructor(
    private val repository: DistributorHistoryRepository
) {
    /**
     * The request takes userId from user.id and sessionToken from user.token. The repository's
     * Flow is returned as is, with no mapping, filtering or error handling here, so callers see
     * each DataResult it emits.
     */
    operator fun invoke(user: User, eventId: String): Flow<DataResult<DistributorHistoryResponse>> {
        val request = DistributorHistoryRequest(
            userId = user.id,
            sessionToken = user.token,
            eventId = eventId
        )
        return repository.retrieveTransactionHistory(request)
    }
}
