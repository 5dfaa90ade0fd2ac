/*
 * Sealed set of inputs the event payment presentation layer handles; LoadEvent passes raw JSON and
 * QR text, both nullable.
 */
package my.com.mellevex.aboveconnect.feature.user.event.payment.presentation

sealed class EventPaymentEvent {
    data object Submit : EventPaymentEvent()
    data class LoadEvent(val json: String?, val qrCode: String?) : EventPaymentEvent()
    data class EnteredTokenQuantity(val value: String) : EventPaymentEvent()
    data class OnShowBottomSheet(val isVisible: Boolean) : EventPaymentEvent()
}
