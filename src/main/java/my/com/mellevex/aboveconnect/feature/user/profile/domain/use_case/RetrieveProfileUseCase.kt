/*
 * Fetches a user's profile by building a request from the User's id and session token, then
 * returning the repository's Flow as it is.
 */
package my.com.mellevex.aboveconnect.feature.user.profile.domain.use_case

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.user.profile.data.dto.RetrieveProfileRequest
import my.com.mellevex.aboveconnect.feature.user.profile.data.dto.RetrieveProfileResponse
import my.com.mellevex.aboveconnect.feature.user.profile.domain.repository.ProfileRepository

class RetrieveProfileUseCase @Inject constructor(
    private val repository: ProfileRepository,
){
    /**
     * Each invocation builds a fresh request and makes a fresh repository call, and no result is
     * cached in this class.
     */
    operator fun invoke(user: User) : Flow<DataResult<RetrieveProfileResponse>>{

        val request = RetrieveProfileRequest(
            userId = user.id,
            sessionToken = user.token
        )

        return repository.retrieveProfile(request)
    }
}
