/*
 * Holds one wallet transaction's display fields for the view screen, along with the parsed event
 * and transaction they came from.
 */
package my.com.mellevex.aboveconnect.feature.organiser.view_transaction.presentation

import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.feature.organiser.transaction_history.domain.models.WalletTransaction

/**
 * Every field defaults to null, so the screen stays empty until loadData fills them all in one
 * copy.
 */
data class OrganiserViewTransactionState(
    val id: String? = null,
    val eventName: String? = null,
    val transactionDateTime: String? = null,
    val description: String? = null,
    val amount: String? = null,
    val referenceNo: String? = null,
    val event: Event? = null,
    val transaction: WalletTransaction? = null,
)
