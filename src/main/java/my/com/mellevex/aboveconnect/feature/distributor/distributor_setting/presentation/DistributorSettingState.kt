/*
 * Holds the distributor settings form as one immutable snapshot: five optional text inputs, each
 * paired with its own error text, plus an optional event and a loading flag.
 */
package my.com.mellevex.aboveconnect.feature.distributor.distributor_setting.presentation

import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.util.UiText

/**
 * All defaults give an untouched form: every value null, every error UiText.Empty and loading off.
 */
data class DistributorSettingState(
    // full name
    val fullName: String? = null,
    val fullNameError: UiText = UiText.Empty,

    // phone number
    val mobileNo: String? = null,
    val mobileNoError: UiText = UiText.Empty,

    // email
    val email: String? = null,
    val emailError: UiText = UiText.Empty,

    // occupation
    val occupation: String? = null,
    val occupationError: UiText = UiText.Empty,

    // remark
    val remark: String? = null,
    val remarkError: UiText = UiText.Empty,
    val event: Event? = null,
    val isLoading: Boolean = false
)
