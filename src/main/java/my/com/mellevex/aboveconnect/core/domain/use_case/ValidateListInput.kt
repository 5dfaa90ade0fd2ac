/*
 * Fails with the caller's message when a list of any element type is empty and passes otherwise;
 * the elements are not inspected.
 */
package my.com.mellevex.aboveconnect.core.domain.use_case

import javax.inject.Inject
import my.com.mellevex.aboveconnect.core.util.UiText

class ValidateListInput @Inject constructor() {
    operator fun <T> invoke(
        input: List<T>,
        errorMessage: UiText
    ): InputValidationResult {
        if (input.isEmpty()) return InputValidationResult(
            valid = false,
            errorMessage = errorMessage
        )

        return InputValidationResult(valid = true)
    }
}
