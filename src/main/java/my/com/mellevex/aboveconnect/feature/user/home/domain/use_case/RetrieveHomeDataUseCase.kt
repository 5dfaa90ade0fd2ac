/*
 * Turns a signed-in User into a HomeRequest and passes it to the injected HomeRepository,
 * returning the repository's flow unchanged.
 */
package my.com.mellevex.aboveconnect.feature.user.home.domain.use_case

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.user.home.data.dto.HomeRequest
import my.com.mellevex.aboveconnect.feature.user.home.data.dto.HomeResponse
import my.com.mellevex.aboveconnect.feature.user.home.domain.repository.HomeRepository

class RetrieveHomeDataUseCase @Inject constructor(private val repository: HomeRepository) {

    /**
     * Being an operator invoke, callers run it as useCase(user).
     */
    operator fun invoke(user: User): Flow<DataResult<HomeResponse>> {
        // Only the user's id and token are sent; no other User field affects the request.
        val request = HomeRequest(userId = user.id, sessionToken = user.token)
        return repository.retrieveEvents(request)
    }

}
