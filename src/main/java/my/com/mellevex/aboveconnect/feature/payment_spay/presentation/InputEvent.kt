/*
 * Bundles callbacks, each defaulting to a no-op lambda when omitted.
 */
package my.com.mellevex.aboveconnect.feature.payment_spay.presentation

data class InputEvent(
    val onBackClick: () -> Unit = {},
    val onDialogDismiss: () -> Unit = {},
    val onRepeatOrderClick: () -> Unit = {},
)
