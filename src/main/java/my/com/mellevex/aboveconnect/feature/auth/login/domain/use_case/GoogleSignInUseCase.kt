/*
 * Delegates Google sign-in to the repository and returns its flow unchanged, taking no arguments.
 */
package my.com.mellevex.aboveconnect.feature.auth.login.domain.use_case

import javax.inject.Inject
import my.com.mellevex.aboveconnect.feature.auth.login.domain.repository.LoginRepository

class GoogleSignInUseCase @Inject constructor(
    private val repository: LoginRepository
) {
    operator fun invoke() = repository.googleSignIn()
}
