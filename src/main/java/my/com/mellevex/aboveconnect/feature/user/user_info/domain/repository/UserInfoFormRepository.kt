/*
 * Declares the one data-access contract that both user-info use cases call: a request goes in and
 * results come back as a stream.
 */
package my.com.mellevex.aboveconnect.feature.user.user_info.domain.repository

import kotlinx.coroutines.flow.Flow

import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.feature.user.user_info.data.dto.UserInfoFormRequest
import my.com.mellevex.aboveconnect.feature.user.user_info.data.dto.UserInfoFormResponse

interface UserInfoFormRepository {

    /**
     * Viewing and saving both go through this method; callers differ only in the request's task
     * and info values.
     */
    fun userInfo(request: UserInfoFormRequest): Flow<DataResult<UserInfoFormResponse>>

}
