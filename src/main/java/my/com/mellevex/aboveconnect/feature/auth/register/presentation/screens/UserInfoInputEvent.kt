/*
 * Groups seven user-info form callbacks into one value.
 */
package my.com.mellevex.aboveconnect.feature.auth.register.presentation.screens

/**
 * Each lambda defaults to a no-op, so callers may set only the handlers they need.
 */
internal data class UserInfoInputEvent(
    val popBackStack: () -> Unit = {},
    val onNameEntered: (String) -> Unit = {},
    val onMobileNoEntered: (String) -> Unit = {},
    val onDateOfBirthEntered: (String) -> Unit = {},
    val onGenderEntered: (String) -> Unit = {},
    val onNationalityEntered: (String) -> Unit = {},
    val onNextClick: () -> Unit = {}
)
