/*
 * Carries the one input the transaction-view screen sends: raw JSON for an event and a
 * transaction.
 */
package my.com.mellevex.aboveconnect.feature.organiser.view_transaction.presentation

sealed class OrganiserViewTransactionEvent {
    data class LoadData(
        val eventJson: String?,
        val transactionJson: String?,
    ) : OrganiserViewTransactionEvent()
}
