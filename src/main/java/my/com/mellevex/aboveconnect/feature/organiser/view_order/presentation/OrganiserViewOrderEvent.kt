/*
 * Actions for the order view: loading from event and order JSON (either may be null), submitting
 * with a Context, and closing the payment dialog.
 */
package my.com.mellevex.aboveconnect.feature.organiser.view_order.presentation

import android.content.Context

sealed class OrganiserViewOrderEvent{
    data class LoadData(val eventJson: String?, val orderJson: String?): OrganiserViewOrderEvent()

    data class Submit(val context: Context): OrganiserViewOrderEvent()

    data object OnCloseSpayDialog : OrganiserViewOrderEvent()
}
