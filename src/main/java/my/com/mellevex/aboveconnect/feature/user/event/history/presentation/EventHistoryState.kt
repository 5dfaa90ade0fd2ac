/*
 * Holds the event-history screen's UI snapshot: header text, loaded transaction items, the source
 * event and a loading flag, all empty or false by default.
 */
package my.com.mellevex.aboveconnect.feature.user.event.history.presentation

import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.domain.models.TransactionListItem

data class EventHistoryState(

    val name: String? = null,
    val shortDescription: String? = null,

    val historyList: ArrayList<TransactionListItem> = arrayListOf(),

    val event: Event? = null,

    val isLoading: Boolean = false,

    )
