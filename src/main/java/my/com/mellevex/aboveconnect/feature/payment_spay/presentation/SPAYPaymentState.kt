/*
 * Immutable state snapshot whose fields all have defaults, so a no-argument constructor gives the
 * starting state.
 */
package my.com.mellevex.aboveconnect.feature.payment_spay.presentation

import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.organiser.purchase_plan.domain.models.PaymentStatus
import my.com.mellevex.aboveconnect.feature.payment_spay.domain.models.SPAYPaymentData

/**
 * Being a data class, copy() can replace one field while keeping the others unchanged.
 */
data class SPAYPaymentState(
    val paymentStatus: PaymentStatus? = null,
    val message: UiText? = null,
    val paymentData: SPAYPaymentData? = null,
    val isLoading: Boolean = false,
    val isLoaded: Boolean = false,
    val isSpayNotInstalled: Boolean = false
)
