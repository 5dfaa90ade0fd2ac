/*
 * Groups callbacks for back, username entry, scan and submit; each defaults to a no-op.
 */
package my.com.mellevex.aboveconnect.feature.distributor.add_distributor.presentation

internal data class InputEvent(
    val onBackClick: () -> Unit = {},
    val onEnteredUsername: (String) -> Unit = {},
    val onScanClick: () -> Unit = {},
    val onSubmitClick: () -> Unit = {}
)
