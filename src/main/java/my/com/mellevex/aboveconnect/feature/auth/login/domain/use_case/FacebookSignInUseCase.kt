/*
 * Forwards Facebook sign-in to the repository with the ActivityResultRegistryOwner it needs,
 * returning the repository's flow unchanged.
 */
package my.com.mellevex.aboveconnect.feature.auth.login.domain.use_case

import androidx.activity.result.ActivityResultRegistryOwner
import javax.inject.Inject
import my.com.mellevex.aboveconnect.feature.auth.login.domain.repository.LoginRepository

class FacebookSignInUseCase @Inject constructor(
    private val repository: LoginRepository
) {
    operator fun invoke(activityResultRegistryOwner: ActivityResultRegistryOwner) = repository.facebookSignIn(activityResultRegistryOwner)
}
