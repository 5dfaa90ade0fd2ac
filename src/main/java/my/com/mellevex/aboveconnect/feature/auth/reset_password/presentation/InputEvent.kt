/*
 * Bundles the screen's callbacks. Each defaults to a no-op, so callers set only the ones they
 * need.
 */
package my.com.mellevex.aboveconnect.feature.auth.reset_password.presentation

internal data class InputEvent(
    val onBackClick: () -> Unit = {},
    val onEmailEntered: (String) -> Unit = {},
    val onSubmitClick: () -> Unit = {}
)
