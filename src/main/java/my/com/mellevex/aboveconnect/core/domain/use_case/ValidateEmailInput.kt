/*
 * Validates an email in two steps: blank input fails with the caller's message, then other input
 * must match Android's EMAIL_ADDRESS pattern.
 */
package my.com.mellevex.aboveconnect.core.domain.use_case

import android.util.Patterns
import javax.inject.Inject
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.util.UiText

class ValidateEmailInput @Inject constructor() {
    operator fun invoke(
        input: String,
        uiText: UiText = UiText.StringResource(R.string.email_empty)
    ): InputValidationResult {
        if (input.isBlank()) return InputValidationResult(
            valid = false,
            errorMessage = uiText
        )

        // matches() needs the whole string to fit, so padded input gets the fixed invalid message.
        return if (!Patterns.EMAIL_ADDRESS.matcher(input).matches()) InputValidationResult(
            valid = false,
            errorMessage = UiText.StringResource(R.string.email_invalid)
        ) else InputValidationResult(valid = true)
    }
}
