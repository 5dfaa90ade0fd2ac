/*
 * History screen state: date-grouped transaction items, the event (null by default) and a loading
 * flag; a fresh instance is empty and not loading.
 */
package my.com.mellevex.aboveconnect.feature.organiser.history.presentation

import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.feature.organiser.history.domain.models.EventTransactionListItem

data class OrganiserHistoryState(
    val historyList: ArrayList<EventTransactionListItem> = arrayListOf(),
    val event: Event? = null,
    val isLoading: Boolean = false
)
