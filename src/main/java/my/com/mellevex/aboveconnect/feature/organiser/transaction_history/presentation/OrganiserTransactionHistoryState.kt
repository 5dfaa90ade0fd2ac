/*
 * Holds the transaction-history screen state: the wallet transaction list, the event it belongs
 * to, and a loading flag. The defaults describe an empty, idle screen with a null event.
 */
package my.com.mellevex.aboveconnect.feature.organiser.transaction_history.presentation

import java.util.ArrayList

import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.feature.organiser.transaction_history.domain.models.WalletTransactionListItem

data class OrganiserTransactionHistoryState(
    val historyList: ArrayList<WalletTransactionListItem> = ArrayList(),
    val event: Event? = null,
    val isLoading: Boolean = false
)
