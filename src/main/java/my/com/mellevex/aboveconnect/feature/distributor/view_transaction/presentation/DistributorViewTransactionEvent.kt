/*
 * Carries the raw JSON strings that the transaction view model decodes on load.
 */
package my.com.mellevex.aboveconnect.feature.distributor.view_transaction.presentation

sealed class DistributorViewTransactionEvent {

    data class LoadData(val eventJson: String?, val transactionJson: String?): DistributorViewTransactionEvent()
}
