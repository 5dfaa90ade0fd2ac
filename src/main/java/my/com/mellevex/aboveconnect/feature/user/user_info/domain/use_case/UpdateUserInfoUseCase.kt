/*
 * Builds a save request that carries the whole edited user. It passes the request to the same
 * repository method the view use case calls and returns that Flow as is.
 */
package my.com.mellevex.aboveconnect.feature.user.user_info.domain.use_case

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.user.user_info.data.dto.UserInfoFormRequest
import my.com.mellevex.aboveconnect.feature.user.user_info.data.dto.UserInfoFormResponse
import my.com.mellevex.aboveconnect.feature.user.user_info.domain.repository.UserInfoFormRepository

class UpdateUserInfoUseCase @Inject constructor(
    private val repository: UserInfoFormRepository
) {
    operator fun invoke(
        user: User
    ): Flow<DataResult<UserInfoFormResponse>> {
        // Differs from the view request only in task SAVE and in info holding the given user
        // itself, so id and token appear both at top level and inside info.
        val request = UserInfoFormRequest(
            userId = user.id,
            token = user.token,
            task = "SAVE",
            info = user
        )
        return repository.userInfo(request)
    }

}
