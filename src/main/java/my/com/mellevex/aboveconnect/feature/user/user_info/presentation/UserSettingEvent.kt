/*
 * Lists the actions the settings form can raise: one event per editable text field carrying its
 * new text, plus a data-free Submit.
 */
package my.com.mellevex.aboveconnect.feature.user.user_info.presentation

sealed class UserSettingEvent {
    data class EnteredName(val value: String) : UserSettingEvent()
    data class EnteredDateOfBirth(val value: String) : UserSettingEvent()
    data class EnteredNationality(val value: String) : UserSettingEvent()
    data class EnteredGender(val value: String) : UserSettingEvent()
    data class EnteredMobileNo(val value: String) : UserSettingEvent()
    /**
     * A data object, so every Submit is the same instance.
     */
    data object Submit : UserSettingEvent()
}
