/*
 * Wraps a username into a reset request and hands it to the injected repository, returning the
 * repository's result flow unchanged.
 */
package my.com.mellevex.aboveconnect.feature.auth.reset_password.domain.use_case

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.feature.auth.reset_password.data.dto.ResetPasswordRequest
import my.com.mellevex.aboveconnect.feature.auth.reset_password.data.dto.ResetPasswordResponse
import my.com.mellevex.aboveconnect.feature.auth.reset_password.domain.repository.ResetPasswordRepository

class ResetPasswordUseCase @Inject constructor(
    private val repository: ResetPasswordRepository
) {
    /**
     * Callable as useCase(username). The username is passed through exactly as given, with no
     * trimming and no empty check.
     */
    operator fun invoke(username: String): Flow<DataResult<ResetPasswordResponse>> {
        val request = ResetPasswordRequest(username = username)

        return repository.resetPassword(request)
    }
}
