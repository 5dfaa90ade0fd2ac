/*
 * Holds the transaction screen's formatted display values, all null until loaded, alongside the
 * parsed event and transaction objects they were copied from.
 */
package my.com.mellevex.aboveconnect.feature.merchant.view_transaction.presentation

import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.feature.merchant.history.domain.models.MerchantTransaction

data class MerchantViewTransactionState(
    val id: String? = null,
    val eventName: String? = null,
    val transactionDateTime: String? = null,
    val description: String? = null,
    val amount: String? = null,
    val referenceNo: String? = null,
    val event: Event? = null,
    val transaction: MerchantTransaction? = null
)
