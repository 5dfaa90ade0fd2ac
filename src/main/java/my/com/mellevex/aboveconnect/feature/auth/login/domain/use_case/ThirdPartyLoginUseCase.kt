/*
 * Packs a provider's profile data into a ThirdPartyLoginRequest and returns the repository's
 * thirdPartyLogin flow.
 */
package my.com.mellevex.aboveconnect.feature.auth.login.domain.use_case

import javax.inject.Inject
import my.com.mellevex.aboveconnect.feature.auth.login.data.dto.ThirdPartyLoginRequest
import my.com.mellevex.aboveconnect.feature.auth.login.domain.models.Platform
import my.com.mellevex.aboveconnect.feature.auth.login.domain.repository.LoginRepository

class ThirdPartyLoginUseCase @Inject constructor(
    private val repository: LoginRepository
) {
    /**
     * The platform goes out as the enum constant's name, so Platform.GOOGLE becomes "GOOGLE" and
     * renaming a constant changes what is sent; the other fields pass through unchanged.
     */
    operator fun invoke(
        platform: Platform,
        uniqueId: String,
        name: String,
        email: String,
        photoUrl: String
    ) = repository.thirdPartyLogin(
        ThirdPartyLoginRequest(
            platform = platform.name,
            uniqueId = uniqueId,
            name = name,
            email = email,
            photoUrl = photoUrl
        )
    )
}
