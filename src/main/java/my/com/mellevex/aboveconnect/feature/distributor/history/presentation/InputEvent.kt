/*
 * Groups the screen's back and transaction-click callbacks, and each one defaults to a lambda that
 * does nothing.
 */
package my.com.mellevex.aboveconnect.feature.distributor.history.presentation

import my.com.mellevex.aboveconnect.feature.distributor.history.domain.models.DistributorTransaction

internal data class InputEvent(
	val onBackClick: () -> Unit = {},
	val onItemClick: (DistributorTransaction) -> Unit = {}
)
