/*
 * Builds a logout request from a User's id and token, then hands the repository's Flow straight
 * back to the caller with no mapping or error handling.
 */
package my.com.mellevex.aboveconnect.feature.user.profile.domain.use_case

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.user.profile.data.dto.LogoutRequest
import my.com.mellevex.aboveconnect.feature.user.profile.data.dto.LogoutResponse
import my.com.mellevex.aboveconnect.feature.user.profile.domain.repository.ProfileRepository

class LogoutUseCase @Inject constructor(
    private val repository: ProfileRepository,
){
    operator fun invoke(user: User) : Flow<DataResult<LogoutResponse>>{

        // Both fields are copied from the User as they are, and no check is made here for a
        // missing id or token.
        val request = LogoutRequest(
            userId = user.id,
            sessionToken = user.token
        )

        return repository.logout(request)
    }
}
