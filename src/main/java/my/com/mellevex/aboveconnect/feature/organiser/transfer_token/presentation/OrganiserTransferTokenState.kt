/*
 * Holds the immutable token-transfer screen state: raw input text with error messages, balance,
 * dialog visibility, an optional event and two loading flags.
 */
package my.com.mellevex.aboveconnect.feature.organiser.transfer_token.presentation

import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.util.UiText

/**
 * Defaults describe an empty form with no balance, no errors and nothing loading.
 */
data class OrganiserTransferTokenState(
    val balance: String? = null,
    val quantity: String = "",
    val quantityError: UiText = UiText.Empty,
    val targetUserName: String = "",
    val targetUserNameError: UiText = UiText.Empty,
    val isConfirmDialogVisible: Boolean = false,
    val event: Event? = null,
    val isLoading: Boolean = false,
    val isSubmitLoading: Boolean = false,
)
