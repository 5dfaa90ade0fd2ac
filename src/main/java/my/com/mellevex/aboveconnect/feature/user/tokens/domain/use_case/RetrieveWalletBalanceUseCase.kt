/*
 * Turns a signed-in User into a wallet balance request and hands it to the injected
 * TokensRepository.
 */
package my.com.mellevex.aboveconnect.feature.user.tokens.domain.use_case

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.user.tokens.data.dto.TokensRequest
import my.com.mellevex.aboveconnect.feature.user.tokens.data.dto.TokensResponse
import my.com.mellevex.aboveconnect.feature.user.tokens.domain.repository.TokensRepository

class RetrieveWalletBalanceUseCase @Inject constructor(
    private val repository: TokensRepository
) {
    /**
     * Passes the user's id and token by position, so their order must match the TokensRequest
     * constructor. The repository's flow is returned unchanged, without being mapped or collected
     * here.
     */
    operator fun invoke(user: User): Flow<DataResult<TokensResponse>> = repository.retrieveWalletBalance(
        request = TokensRequest(
            user.id,
            user.token
        )
    )
}
