/*
 * Sets out the data-layer contract for reading token wallet balances, which the balance use case
 * calls.
 */
package my.com.mellevex.aboveconnect.feature.user.tokens.domain.repository

import kotlinx.coroutines.flow.Flow

import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.feature.user.tokens.data.dto.TokensRequest
import my.com.mellevex.aboveconnect.feature.user.tokens.data.dto.TokensResponse

interface TokensRepository {
    /**
     * Takes the request and answers with a Flow of DataResult-wrapped responses.
     */
    fun retrieveWalletBalance(request: TokensRequest): Flow<DataResult<TokensResponse>>
}
