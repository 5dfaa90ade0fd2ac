/*
 * Holds the username that a password-reset request carries.
 */
package my.com.mellevex.aboveconnect.feature.auth.reset_password.data.dto

data class ResetPasswordRequest(
    val username: String = ""
)
