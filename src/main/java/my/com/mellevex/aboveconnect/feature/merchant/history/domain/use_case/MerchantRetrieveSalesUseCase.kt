/*
 * Builds a sales-history request from the signed-in user and an event ID, passes it to the
 * repository and returns the repository's flow unchanged.
 */
package my.com.mellevex.aboveconnect.feature.merchant.history.domain.use_case

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.merchant.history.data.dto.MerchantHistoryRequest
import my.com.mellevex.aboveconnect.feature.merchant.history.data.dto.MerchantHistoryResponse
import my.com.mellevex.aboveconnect.feature.merchant.history.domain.repository.MerchantHistoryRepository

/**
 * The repository is constructor-injected, so the dependency-injection setup chooses which
 * implementation serves the request.
 */
class MerchantRetrieveSalesUseCase @Inject constructor(
    private val repository: MerchantHistoryRepository
) {
    /**
     * The request takes its arguments by position: user id, then user token, then eventId.
     */
    operator fun invoke(user: User, eventId: String) : Flow<DataResult<MerchantHistoryResponse>> = (
            MerchantHistoryRequest(user.id, user.token, eventId).let { request ->
        repository.retrieveSales(request)
    })
}
