/*
 * Defines the one screen event, which passes the event and transaction as nullable JSON strings.
 */
package my.com.mellevex.aboveconnect.feature.merchant.view_transaction.presentation

sealed class MerchantViewTransactionEvent {

    data class LoadData(
        val eventJson: String?,
        val transactionJson: String?
    ): MerchantViewTransactionEvent()

}
