/*
 * Immutable UI state for the organisation settings screen, including its event and loading flag.
 */
package my.com.mellevex.aboveconnect.feature.organiser.organisation_setting.presentation

import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.util.UiText

/**
 * All fields are val, so any change means a new instance, as copy gives; each nullable text field
 * has its own UiText error, UiText.Empty by default.
 */
data class OrganiserSettingState (
    val organisationName: String? = null,
    val organisationNameError: UiText = UiText.Empty,
    val address: String? = null,
    val addressError: UiText = UiText.Empty,
    val contactPerson: String? = null,
    val contactPersonError: UiText = UiText.Empty,
    val organisationEmail: String? = null,
    val organisationEmailError: UiText = UiText.Empty,
    val organisationPhoneNo: String? = null,
    val organisationPhoneNoError: UiText = UiText.Empty,
    val event: Event? = null,
    val isLoading: Boolean = false
)
