/*
 * Holds the user settings form as immutable data: five optional text fields, each paired with a
 * UiText error that defaults to UiText.Empty, plus a loading flag that starts false.
 */
package my.com.mellevex.aboveconnect.feature.user.user_info.presentation

import my.com.mellevex.aboveconnect.core.util.UiText

data class UserSettingState(
    val name: String? = null,
    val nameError: UiText = UiText.Empty,
    val mobileNo: String? = null,
    val mobileNoError: UiText = UiText.Empty,
    val dateOfBirth: String? = null,
    val dateOfBirthError: UiText = UiText.Empty,
    val gender: String? = null,
    val genderError: UiText = UiText.Empty,
    val nationality: String? = null,
    val nationalityError: UiText = UiText.Empty,
    val isLoading: Boolean = false,
)
