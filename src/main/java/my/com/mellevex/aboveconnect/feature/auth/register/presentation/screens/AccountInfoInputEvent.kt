/*
 * Groups the account-info screen's callbacks for back, email, password, repeat-password and
 * submit; each defaults to doing nothing.
 */
package my.com.mellevex.aboveconnect.feature.auth.register.presentation.screens

internal data class AccountInfoInputEvent(
    val onBackClick: () -> Unit = {},
    val onEmailEntered: (String) -> Unit = {},
    val onPasswordEntered: (String) -> Unit = {},
    val onRepeatPasswordEntered: (String) -> Unit = {},
    val onSubmitClick: () -> Unit = {}
)
