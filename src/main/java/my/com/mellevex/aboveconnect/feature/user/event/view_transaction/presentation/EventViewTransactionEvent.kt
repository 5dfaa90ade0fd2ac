/*
 * Screen input: event and transaction JSON, either of which may be null.
 */
package my.com.mellevex.aboveconnect.feature.user.event.view_transaction.presentation

sealed class EventViewTransactionEvent {
    data class LoadData(val eventJson : String?, val transactionJson : String?): EventViewTransactionEvent()
}
