/*
 * Holds what the transaction screen shows: display strings taken from one transaction and its
 * event, plus both source objects; all fields start null until loading succeeds.
 */
package my.com.mellevex.aboveconnect.feature.user.event.view_transaction.presentation

import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.domain.models.Transaction

data class EventViewTransactionState (
    val id: String? = null,
    val eventName : String? = null,
    val transactionDateTime: String? = null,
    val description: String? = null,
    val amount: String? = null,
    val referenceNo : String? = null,

    val event: Event? = null,
    val transaction: Transaction? = null
)
