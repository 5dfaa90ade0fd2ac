/*
 * Holds an immutable snapshot of the registration form, pairing each text input with its own
 * UiText error, plus the current RegisterStage and a loading flag.
 */
package my.com.mellevex.aboveconnect.feature.auth.register.presentation

import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.auth.register.presentation.screens.RegisterStage

/**
 * A no-argument instance is the starting form: every field blank, every error UiText.Empty, stage
 * USER_INFO and isLoading false; as a data class it can be changed field by field with copy.
 */
data class RegisterState(
    val name: String = "",
    val nameError: UiText = UiText.Empty,
    val mobileNo: String = "",
    val mobileNoError: UiText = UiText.Empty,
    val dateOfBirth: String = "",
    val dateOfBirthError: UiText = UiText.Empty,
    val gender: String = "",
    val genderError: UiText = UiText.Empty,
    val nationality: String = "",
    val nationalityError: UiText = UiText.Empty,
    val email: String = "",
    val emailError: UiText = UiText.Empty,
    val password: String = "",
    val passwordError: UiText = UiText.Empty,
    val repeatPassword: String = "",
    val repeatPasswordError: UiText = UiText.Empty,
    val registerStage: RegisterStage = RegisterStage.USER_INFO,
    val isLoading: Boolean = false
)
