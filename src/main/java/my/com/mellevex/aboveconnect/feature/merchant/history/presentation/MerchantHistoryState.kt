/*
 * Immutable UI state for the merchant history screen, holding sales total text, transaction rows,
 * the selected event and a loading flag.
 */
package my.com.mellevex.aboveconnect.feature.merchant.history.presentation

import java.util.ArrayList

import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.feature.merchant.history.domain.models.MerchantTransactionListItem

data class MerchantHistoryState(
    val salesAmount: String? = null,
    val historyList : ArrayList<MerchantTransactionListItem> = ArrayList(),
    val event: Event? = null,
    val isLoading: Boolean = false
)
