/*
 * Holds the account settings screen's data: each password's text paired with an error message that
 * starts as UiText.Empty, plus a loading flag.
 */
package my.com.mellevex.aboveconnect.feature.user.account_info.presentation

import my.com.mellevex.aboveconnect.core.util.UiText

data class AccountSettingState(
    val oldPassword: String = "",
    val oldPasswordError: UiText = UiText.Empty,
    val password: String ="",
    val passwordError: UiText = UiText.Empty,
    val passwordRepeat: String ="",
    val passwordRepeatError: UiText = UiText.Empty,
    val isLoading: Boolean = false
)
