/*
 * Bundles the screen's back, approve and reject callbacks; each defaults to doing nothing.
 */
package my.com.mellevex.aboveconnect.feature.distributor.approve_distributor.presentation

internal data class InputEvent(
    val onBackClick: () -> Unit = {},
    val onApproveClick: () -> Unit = {},
    val onRejectClick: () -> Unit = {}
)
