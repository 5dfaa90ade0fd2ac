/*
 * Groups back, scan and history click callbacks; each defaults to a no-op.
 */
package my.com.mellevex.aboveconnect.feature.checker.ticket_checker.presentation

internal data class InputEvent(
    val onBackClick: () -> Unit = {},
    val onScanClick: () -> Unit = {},
    val onHistoryClick: () -> Unit = {},
)
