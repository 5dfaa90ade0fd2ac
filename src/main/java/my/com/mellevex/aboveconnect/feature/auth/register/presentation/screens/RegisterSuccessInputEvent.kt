/*
 * Carries the success screen's one callback, which defaults to doing nothing.
 */
package my.com.mellevex.aboveconnect.feature.auth.register.presentation.screens

internal data class RegisterSuccessInputEvent(
    val popBackStack: () -> Unit = {}
)
