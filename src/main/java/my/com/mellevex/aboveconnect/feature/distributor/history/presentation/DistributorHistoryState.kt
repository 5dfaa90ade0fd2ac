/*
 * Screen state for distributor history: the transaction list, an optional Event and a loading
 * flag.
 */
package my.com.mellevex.aboveconnect.feature.distributor.history.presentation

import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.feature.distributor.history.domain.models.DistributorTransactionListItem

data class DistributorHistoryState(
    val historyList: ArrayList<DistributorTransactionListItem> = ArrayList(),
    val event: Event? = null,
    val isLoading: Boolean = false
)
