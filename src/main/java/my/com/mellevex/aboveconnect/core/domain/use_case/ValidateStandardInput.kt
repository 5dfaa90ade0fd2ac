/*
 * Fails with the caller's message when the text is blank, so whitespace-only input counts as
 * missing; any other text passes.
 */
package my.com.mellevex.aboveconnect.core.domain.use_case

import javax.inject.Inject
import my.com.mellevex.aboveconnect.core.util.UiText

class ValidateStandardInput @Inject constructor() {
    operator fun invoke(
        input: String,
        errorMessage: UiText
    ): InputValidationResult {
        if (input.isBlank()) return InputValidationResult(
            valid = false,
            errorMessage = errorMessage
        )

        return InputValidationResult(valid = true)
    }
}
