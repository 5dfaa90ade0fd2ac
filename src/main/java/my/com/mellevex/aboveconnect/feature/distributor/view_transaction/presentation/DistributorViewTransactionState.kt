/*
 * Holds the display fields for one distributor transaction, which the view model fills together
 * only when both the event and the transaction decode to non-null values.
 */
package my.com.mellevex.aboveconnect.feature.distributor.view_transaction.presentation

import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.feature.distributor.history.domain.models.DistributorTransaction

/**
 * Every field defaults to null, so a fresh instance means nothing has loaded yet.
 */
data class DistributorViewTransactionState(
    val id: String? = null,
    val eventName: String? = null,
    val transactionDateTime: String? = null,
    val description: String? = null,
    val amount: String? = null,
    val referenceNo: String? = null,
    val event: Event? = null,
    val transaction: DistributorTransaction? = null
)
