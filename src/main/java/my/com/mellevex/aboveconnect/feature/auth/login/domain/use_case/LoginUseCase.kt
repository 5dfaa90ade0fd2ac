/*
 * Builds a LoginRequest from an email and a plain password, replacing the password with its MD5
 * hex digest before passing it to the repository's login flow.
 */
package my.com.mellevex.aboveconnect.feature.auth.login.domain.use_case

import java.security.MessageDigest
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.feature.auth.login.data.dto.LoginRequest
import my.com.mellevex.aboveconnect.feature.auth.login.data.dto.LoginResponse
import my.com.mellevex.aboveconnect.feature.auth.login.domain.repository.LoginRepository

class LoginUseCase @Inject constructor(
    private val repository: LoginRepository
) {
    @OptIn(ExperimentalStdlibApi::class)
    operator fun invoke(email: String, password: String): Flow<DataResult<LoginResponse>> {
        // toByteArray encodes as UTF-8, and toHexString with its default format gives 32 lowercase
        // hex characters for the 16-byte digest; an empty password still produces a 32-character
        // value.
        val hashedPassword = MessageDigest
            .getInstance("MD5")
            .digest(password.toByteArray())
            .toHexString()

        return repository.login(
            request = LoginRequest(
                email = email,
                password = hashedPassword
            )
        )
    }
}
