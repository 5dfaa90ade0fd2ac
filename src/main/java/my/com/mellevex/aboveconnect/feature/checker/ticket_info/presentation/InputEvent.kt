/*
 * Holds the back-click callback, which defaults to doing nothing.
 */
package my.com.mellevex.aboveconnect.feature.checker.ticket_info.presentation

internal data class InputEvent(
    val onBackClick: () -> Unit = {}
)
