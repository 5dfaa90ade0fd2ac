/*
 * Holds screen callbacks; onBackClick defaults to doing nothing when it is not supplied.
 */
package my.com.mellevex.aboveconnect.feature.ticket.create_event.presentation

internal data class InputEvent(
    val onBackClick : () -> Unit = {}
)
