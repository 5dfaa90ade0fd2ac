/*
 * Builds a transaction-history request from a User's id and token plus an event id. It passes that
 * request unchanged to the injected repository and returns the repository's Flow as is.
 */
package my.com.mellevex.aboveconnect.feature.organiser.transaction_history.domain.use_case

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.organiser.transaction_history.data.dto.OrganiserTransactionHistoryRequest
import my.com.mellevex.aboveconnect.feature.organiser.transaction_history.data.dto.OrganiserTransactionHistoryResponse
import my.com.mellevex.aboveconnect.feature.organiser.transaction_history.domain.repository.OrganiserTransactionHistoryRepository

class OrganiserRetrieveTransactionHistoryUseCase @Inject constructor(
    private val repository : OrganiserTransactionHistoryRepository
) {

    /**
     * Declared as operator invoke, so callers write useCase(user, eventId).
     */
    operator fun invoke(user: User, eventId: String): Flow<DataResult<OrganiserTransactionHistoryResponse>> {

        // The arguments are positional: user id, then token, then event id. Reordering them would
        // silently swap the fields.
        val request = OrganiserTransactionHistoryRequest(
            user.id,
            user.token,
            eventId
        )

        return repository.retrieveTransactionHistory(request)
    }

}
