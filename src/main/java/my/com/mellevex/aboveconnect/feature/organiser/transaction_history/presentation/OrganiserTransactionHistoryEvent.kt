/*
 * The screen's only event loads its event from a JSON string that may be null.
 */
package my.com.mellevex.aboveconnect.feature.organiser.transaction_history.presentation

sealed class OrganiserTransactionHistoryEvent {

    data class LoadEvent(val json: String?) : OrganiserTransactionHistoryEvent()
}
