/*
 * Builds an event request from a user's id and token and returns the repository's flow for it
 * unchanged, with no filtering or caching here.
 */
package my.com.mellevex.aboveconnect.feature.token.event_home.domain.use_case

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.token.event_home.data.dto.TokenEventHomeRequest
import my.com.mellevex.aboveconnect.feature.token.event_home.data.dto.TokenEventHomeResponse
import my.com.mellevex.aboveconnect.feature.token.event_home.domain.repository.TokenEventHomeRepository

class TokenEventRetrieveEventListUseCase @Inject constructor(
    private val repository: TokenEventHomeRepository
) {

    operator fun invoke(
        user: User
    ): Flow<DataResult<TokenEventHomeResponse>> {
        // Arguments are positional, so id and token must follow the request constructor's
        // parameter order.
        return repository.retrieveEvents(
            request = TokenEventHomeRequest(
                user.id,
                user.token
            )
        )
    }
}
