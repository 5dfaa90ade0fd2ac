/*
 * Builds a history request from a user and returns the repository's result flow unchanged, so
 * collecting it and handling each result is left to the caller.
 */
package my.com.mellevex.aboveconnect.feature.user.history.domain.use_case

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.user.history.data.dto.HistoryRequest
import my.com.mellevex.aboveconnect.feature.user.history.data.dto.HistoryResponse
import my.com.mellevex.aboveconnect.feature.user.history.domain.repository.HistoryRepository

class RetrieveAllTransactionUseCase @Inject constructor(private val repository: HistoryRepository) {

    operator fun invoke(user: User): Flow<DataResult<HistoryResponse>> {
        // Only the user's id and token go into the request.
        val request = HistoryRequest(user.id, user.token)
        return repository.retrieveAllTransaction(request)
    }

}
