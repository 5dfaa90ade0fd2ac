/*
 * Pairs a date string with its transactions; both default to empty.
 */
package my.com.mellevex.aboveconnect.feature.organiser.history.domain.models

data class EventTransactionListItem(
    val date: String = "",
    val transactions: ArrayList<EventTransaction> = arrayListOf()
)
