/*
 * Holds the immutable state of the token transfer screen: typed username and quantity, their error
 * texts, the confirm dialog flag, the balance, a one-off event and loading flags.
 */
package my.com.mellevex.aboveconnect.feature.distributor.transfer_token.presentation

import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.util.UiText

/**
 * Quantity stays a String as typed, and balance starts null; separate flags track general loading
 * and submit loading.
 */
data class DistributorTransferTokenState(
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
