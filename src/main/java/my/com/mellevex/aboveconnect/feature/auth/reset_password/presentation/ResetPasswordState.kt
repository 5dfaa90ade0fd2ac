/*
 * Holds the reset screen's username, its error text and a loading flag; the defaults give an
 * empty, idle form.
 */
package my.com.mellevex.aboveconnect.feature.auth.reset_password.presentation

import my.com.mellevex.aboveconnect.core.util.UiText

data class ResetPasswordState(
    val username: String = "",
    val usernameError: UiText = UiText.Empty,
    val isLoading: Boolean = false
)
