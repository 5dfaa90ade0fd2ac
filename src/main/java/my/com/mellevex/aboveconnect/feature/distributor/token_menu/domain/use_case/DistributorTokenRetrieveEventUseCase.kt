/*
 * Builds a token menu request from a signed-in user and an event id, then passes it to the
 * repository. The repository's result stream is returned unchanged, so loading and error handling
 * stay with the collector.
 */
package my.com.mellevex.aboveconnect.feature.distributor.token_menu.domain.use_case

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.distributor.token_menu.data.dto.DistributorTokenMenuRequest
import my.com.mellevex.aboveconnect.feature.distributor.token_menu.data.dto.DistributorTokenMenuResponse
import my.com.mellevex.aboveconnect.feature.distributor.token_menu.domain.repository.DistributorTokenMenuRepository

class DistributorTokenRetrieveEventUseCase @Inject constructor(
    private val repository: DistributorTokenMenuRepository
) {

    operator fun invoke(
        user: User, eventId: String
    ): Flow<DataResult<DistributorTokenMenuResponse>> {
        // The user's id and token are packed with the event id into one request, and a new one is
        // built on each invocation.
        val request = DistributorTokenMenuRequest(user.id, user.token, eventId)
        return repository.retrieveEvent(request)
    }
}
