/*
 * Groups a callback for each sign-in action into one value.
 */
package my.com.mellevex.aboveconnect.feature.auth.login.presentation

/**
 * Every callback defaults to a no-op, so callers set only the ones they handle.
 */
internal data class InputEvent(
    val onGoogleClick: () -> Unit = {},
    val onFacebookClick: () -> Unit = {},
    val onEmailEntered: (String) -> Unit = {},
    val onPasswordEntered: (String) -> Unit = {},
    val onLoginClick: () -> Unit = {},
    val onForgotPasswordClick: () -> Unit = {},
    val onSignUpClick: () -> Unit = {}
)
