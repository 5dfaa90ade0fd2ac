/*
 * History screen state: date-grouped transaction items and a loading flag, empty and false by
 * default.
 */
package my.com.mellevex.aboveconnect.feature.user.history.presentation

import my.com.mellevex.aboveconnect.core.domain.models.TransactionListItem

data class HistoryState(
    val transactions: ArrayList<TransactionListItem> = arrayListOf(),
    val isLoading: Boolean = false
)
