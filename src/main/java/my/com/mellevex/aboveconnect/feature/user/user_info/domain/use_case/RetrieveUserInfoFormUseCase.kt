/*
 * Builds a read request for a user's profile form from the user's id and token. It passes the
 * request to the repository and returns the repository's Flow unchanged, without collecting or
 * transforming it.
 */
package my.com.mellevex.aboveconnect.feature.user.user_info.domain.use_case

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.user.user_info.data.dto.UserInfoFormRequest
import my.com.mellevex.aboveconnect.feature.user.user_info.data.dto.UserInfoFormResponse
import my.com.mellevex.aboveconnect.feature.user.user_info.domain.repository.UserInfoFormRepository

class RetrieveUserInfoFormUseCase @Inject constructor(
    private val repository: UserInfoFormRepository
) {
    operator fun invoke(
        user: User
    ): Flow<DataResult<UserInfoFormResponse>> {
        // The task is the literal VIEW and info is a freshly built User, so no field of the given
        // user other than id and token goes into the request.
        val request = UserInfoFormRequest(
            userId = user.id,
            token = user.token,
            task = "VIEW",
            info = User()
        )
        return repository.userInfo(request)
    }

}
