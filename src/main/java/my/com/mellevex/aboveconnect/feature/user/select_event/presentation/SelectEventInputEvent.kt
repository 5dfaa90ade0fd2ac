/*
 * Defines two screen input events: loading data for a user type and setting dialog visibility.
 */
package my.com.mellevex.aboveconnect.feature.user.select_event.presentation

import my.com.mellevex.aboveconnect.core.domain.models.UserType

sealed class SelectEventInputEvent {
    data class LoadData(val userType: UserType) : SelectEventInputEvent()
    data class OnShowDialog(val value: Boolean) : SelectEventInputEvent()
}
