/*
 * A LoadData event carries the transaction as a JSON string, which may be null.
 */
package my.com.mellevex.aboveconnect.feature.user.view_transaction.presentation

sealed class ViewTransactionEvent {
    data class LoadData(val transactionJson: String?) : ViewTransactionEvent()
}
