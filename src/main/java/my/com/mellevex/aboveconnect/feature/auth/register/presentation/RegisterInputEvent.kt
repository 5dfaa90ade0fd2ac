/*
 * Lists the actions the registration UI can send: one text-change event per form field carrying
 * the new value, plus stage navigation and final submission.
 */
package my.com.mellevex.aboveconnect.feature.auth.register.presentation

sealed class RegisterInputEvent {
    data class EnteredName(val value: String): RegisterInputEvent()
    data class EnteredMobileNo(val value: String): RegisterInputEvent()
    data class EnteredDateOfBirth(val value: String): RegisterInputEvent()
    data class EnteredGender(val value: String): RegisterInputEvent()
    data class EnteredNationality(val value: String): RegisterInputEvent()
    data class EnteredEmail(val value: String): RegisterInputEvent()
    data class EnteredPassword(val value: String): RegisterInputEvent()
    data class EnteredRepeatPassword(val value: String): RegisterInputEvent()
    /**
     * These three carry no payload, so each is a single object that compares equal only to itself.
     */
    data object NextStage : RegisterInputEvent()
    data object BackStage : RegisterInputEvent()
    data object Submit : RegisterInputEvent()
}
