/*
 * Holds the back-click callback, which defaults to a lambda that does nothing.
 */
package my.com.mellevex.aboveconnect.feature.distributor.qr_code.presentation

data class InputEvent(
    val onBackClick: () -> Unit = {}
)
