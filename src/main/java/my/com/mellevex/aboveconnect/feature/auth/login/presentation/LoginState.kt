/*
 * Holds an immutable snapshot of the entered email and password, an error for each, and a loading
 * flag; the defaults describe an empty form.
 */
package my.com.mellevex.aboveconnect.feature.auth.login.presentation

import my.com.mellevex.aboveconnect.core.util.UiText

data class LoginState(
    val email: String = "",
    val emailError: UiText = UiText.Empty,
    val password: String = "",
    val passwordError: UiText = UiText.Empty,
    val isLoading: Boolean = false,
)
