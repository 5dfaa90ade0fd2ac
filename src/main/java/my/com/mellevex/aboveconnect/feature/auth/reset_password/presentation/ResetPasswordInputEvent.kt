/*
 * Lists the user actions the reset screen reports: a username edit carrying the new text, and a
 * submit.
 */
package my.com.mellevex.aboveconnect.feature.auth.reset_password.presentation

sealed class ResetPasswordInputEvent {
    data class EnteredUsername(val value: String) : ResetPasswordInputEvent()
    data object Submit : ResetPasswordInputEvent()
}
