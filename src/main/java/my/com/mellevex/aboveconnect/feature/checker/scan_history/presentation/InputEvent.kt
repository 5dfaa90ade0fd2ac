/*
 * Groups the scan-history screen's callbacks, each defaulting to a no-op lambda.
 */
package my.com.mellevex.aboveconnect.feature.checker.scan_history.presentation

import my.com.mellevex.aboveconnect.core.domain.models.Ticket

data class InputEvent(
    val onBackClick: () -> Unit = {},
    val onListingClick: (Ticket) -> Unit = {},
)
