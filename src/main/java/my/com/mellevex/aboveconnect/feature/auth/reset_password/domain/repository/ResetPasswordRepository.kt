/*
 * Declares how a password reset request is sent, with the outcome reported as a flow of DataResult
 * values that wrap the response.
 */
package my.com.mellevex.aboveconnect.feature.auth.reset_password.domain.repository

import kotlinx.coroutines.flow.Flow
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.feature.auth.reset_password.data.dto.ResetPasswordRequest
import my.com.mellevex.aboveconnect.feature.auth.reset_password.data.dto.ResetPasswordResponse

interface ResetPasswordRepository {
    fun resetPassword(request: ResetPasswordRequest): Flow<DataResult<ResetPasswordResponse>>
}
