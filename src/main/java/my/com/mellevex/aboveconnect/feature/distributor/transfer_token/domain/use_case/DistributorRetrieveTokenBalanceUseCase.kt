/*
 * Turns the signed-in user and an event id into a balance request, hands it to the repository and
 * returns the repository's Flow unchanged.
 */
package my.com.mellevex.aboveconnect.feature.distributor.transfer_token.domain.use_case

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.distributor.transfer_token.data.dto.DistributorTokenBalanceRequest
import my.com.mellevex.aboveconnect.feature.distributor.transfer_token.data.dto.DistributorTokenBalanceResponse
import my.com.mellevex.aboveconnect.feature.distributor.transfer_token.domain.repository.DistributorTransferTokenRepository

class DistributorRetrieveTokenBalanceUseCase @Inject constructor(
    private val repository: DistributorTransferTokenRepository
) {
    /**
     * user.id and user.token are copied as they are, so an empty token is passed on here without
     * any check.
     */
    operator fun invoke(user: User, eventId: String): Flow<DataResult<DistributorTokenBalanceResponse>> {
        val request = DistributorTokenBalanceRequest(
            userId = user.id,
            sessionToken = user.token,
            eventId = eventId
        )
        // Nothing is mapped or handled here, so whatever DataResult the repository emits reaches
        // the caller.
        return repository.retrieveTokenBalance(request)
    }
}
