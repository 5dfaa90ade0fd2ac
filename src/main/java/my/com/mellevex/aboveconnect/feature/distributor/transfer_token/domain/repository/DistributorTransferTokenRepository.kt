/*
 * Defines the contract between the use cases and the data layer. Each call takes a prepared
 * request DTO and returns a Flow of DataResult that wraps the matching response, so callers
 * collect results instead of suspending.
 */
package my.com.mellevex.aboveconnect.feature.distributor.transfer_token.domain.repository

import kotlinx.coroutines.flow.Flow

import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.feature.distributor.transfer_token.data.dto.DistributorTokenBalanceRequest
import my.com.mellevex.aboveconnect.feature.distributor.transfer_token.data.dto.DistributorTokenBalanceResponse
import my.com.mellevex.aboveconnect.feature.distributor.transfer_token.data.dto.DistributorTransferTokenRequest
import my.com.mellevex.aboveconnect.feature.distributor.transfer_token.data.dto.DistributorTransferTokenResponse

interface DistributorTransferTokenRepository {
    fun transferToken(request: DistributorTransferTokenRequest): Flow<DataResult<DistributorTransferTokenResponse>>
    /**
     * This takes no User, because the use case has already copied the credentials into the
     * request.
     */
    fun retrieveTokenBalance(request: DistributorTokenBalanceRequest): Flow<DataResult<DistributorTokenBalanceResponse>>
}
