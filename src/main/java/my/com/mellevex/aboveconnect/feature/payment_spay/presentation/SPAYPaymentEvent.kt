package my.com.mellevex.aboveconnect.feature.payment_spay.presentation

import android.content.Context

/**
 * SPAY payment event
 */
sealed class SPAYPaymentEvent {
        /**
         * Load data
         *
         * @property context
         * @property paymentData
         */
        data class LoadData(val context: Context, val paymentData: String?) : SPAYPaymentEvent()

        /**
         * Check order
         */
        data object CheckOrder : SPAYPaymentEvent()

        /**
         * Close SPAY dialog
         */
        data object OnCloseSpayDialog : SPAYPaymentEvent()

        /**
         * Repeat order
         */
        data object RepeatOrder : SPAYPaymentEvent()

}
