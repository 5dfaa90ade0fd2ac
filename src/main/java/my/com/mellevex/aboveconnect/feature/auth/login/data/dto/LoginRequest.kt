package my.com.mellevex.aboveconnect.feature.auth.login.data.dto

/**
 * Body of login.php. The keys match the property names; password is the MD5 hex from LoginUseCase.
 */
data class LoginRequest(
    val email: String = "",
    val password: String = "",
)
