/*
 * Immutable snapshot of the event payment screen, holding amounts and balances as nullable
 * strings, the typed token quantity with its error, and separate loading and success flags.
 */
package my.com.mellevex.aboveconnect.feature.user.event.payment.presentation

import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.util.UiText

/**
 * Every field has a default, so EventPaymentState() is a valid starting state, and since all
 * properties are val, any change means a new instance, for example through copy.
 */
data class EventPaymentState (
    val tokenBalance: String? = null,
    val merchant: String? = null,
    val tokenQuantity: String = "",
    val tokenQuantityError: UiText = UiText.Empty,
    val qrCode: String = "",
    val amount: String? = null,
    val walletBalance: String?= null,
    val paymentStatus: String? = null,
    val event: Event? = null,
    val isLoading: Boolean = false,
    val isPreviewLoading: Boolean = false,
    val isPaymentLoading: Boolean = false,
    val submitSuccess: Boolean = false,
    val isPaymentSuccess: Boolean = false,
    val isProcessingSubmit: Boolean = false,
    val isBottomSheetVisible: Boolean = false,
)
