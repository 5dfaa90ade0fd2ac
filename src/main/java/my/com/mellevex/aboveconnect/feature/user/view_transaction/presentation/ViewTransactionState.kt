/*
 * Holds the transaction details for the view screen as optional strings, plus the full
 * MerchantTransaction. Each value defaults to null until it is set.
 */
package my.com.mellevex.aboveconnect.feature.user.view_transaction.presentation

import my.com.mellevex.aboveconnect.feature.merchant.history.domain.models.MerchantTransaction

data class ViewTransactionState(
    val id: String? = null,
    val eventName: String? = null,
    val transactionDateTime: String? = null,
    val description: String? = null,
    val amount: String? = null,
    val referenceNo: String? = null,
    val transaction: MerchantTransaction? = null
)
