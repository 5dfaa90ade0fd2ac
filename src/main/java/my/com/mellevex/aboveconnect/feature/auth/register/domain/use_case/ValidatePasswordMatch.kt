/*
 * Checks that the password and its confirmation are identical and returns a validation result
 * carrying a localized error text when they differ.
 */
package my.com.mellevex.aboveconnect.feature.auth.register.domain.use_case

import javax.inject.Inject

import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.domain.use_case.InputValidationResult
import my.com.mellevex.aboveconnect.core.util.UiText

class ValidatePasswordMatch @Inject constructor() {
    operator fun invoke(password: String, confirmPassword: String): InputValidationResult {
        // Comparison is exact and case-sensitive; two empty strings count as a match.
        if (password != confirmPassword) return InputValidationResult(
            valid = false,
            errorMessage = UiText.StringResource(R.string.password_not_match)
        )

        return InputValidationResult(valid = true)
    }
}
