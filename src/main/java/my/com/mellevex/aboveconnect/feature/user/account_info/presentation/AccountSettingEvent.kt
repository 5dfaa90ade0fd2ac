/*
 * Models account-settings input: one event per password field carrying its new text, plus a Submit
 * event with no payload.
 */
package my.com.mellevex.aboveconnect.feature.user.account_info.presentation

sealed class AccountSettingEvent{
    data class EnteredOldPassword(val value: String): AccountSettingEvent()
    data class EnteredPassword(val value: String): AccountSettingEvent()
    data class EnteredRepeatPassword(val value: String): AccountSettingEvent()
    data object Submit: AccountSettingEvent()
}
