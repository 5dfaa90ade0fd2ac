/*
 * Sends a new FCM token through the repository, building FCMRequest positionally from the user's
 * id, the user's token and the FCM token, so that constructor's parameter order matters.
 */
package my.com.mellevex.aboveconnect.feature.auth.login.domain.use_case

import javax.inject.Inject
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.auth.login.data.dto.FCMRequest
import my.com.mellevex.aboveconnect.feature.auth.login.domain.repository.LoginRepository

class UpdateFCMTokenUseCase @Inject constructor(
    private val repository: LoginRepository
) {
    operator fun invoke(
        user: User,
        fcmToken: String
    ) = repository.updateFCMToken(FCMRequest(user.id, user.token, fcmToken))
}
