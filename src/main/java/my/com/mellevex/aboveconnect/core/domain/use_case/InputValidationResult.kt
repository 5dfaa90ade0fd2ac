/*
 * Carries a validation outcome; the defaults mean valid with an empty message.
 */
package my.com.mellevex.aboveconnect.core.domain.use_case

import my.com.mellevex.aboveconnect.core.util.UiText

data class InputValidationResult(
    val valid: Boolean = true,
    val errorMessage: UiText = UiText.Empty
)
