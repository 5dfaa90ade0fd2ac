/*
 * Sealed set of events the organiser purchase plan screen can send: bottom-sheet visibility, an
 * indexed text value for each of five plan kinds, submit carrying an Android Context, closing the
 * Spay dialog, and loading.
 */
package my.com.mellevex.aboveconnect.feature.organiser.purchase_plan.presentation

import android.content.Context

sealed class OrganiserPurchasePlanEvent {
    data class OnShowBottomSheet(val isVisible: Boolean) : OrganiserPurchasePlanEvent()
    data class EnteredTokenPlan(val index: Int, val value: String) : OrganiserPurchasePlanEvent()
    data class EnteredTicketPlan(val index: Int, val value: String) : OrganiserPurchasePlanEvent()
    data class EnteredFeaturePlan(val index: Int, val value: String) : OrganiserPurchasePlanEvent()
    data class EnteredDistributorPlan(val index: Int, val value: String) : OrganiserPurchasePlanEvent()
    data class EnteredMerchantPlan(val index: Int, val value: String) : OrganiserPurchasePlanEvent()
    data class Submit(val context: Context) : OrganiserPurchasePlanEvent()
    data object OnCloseSpayDialog: OrganiserPurchasePlanEvent()
    /**
     * The JSON string is nullable, so whatever handles this event must accept a missing payload.
     */
    data class LoadEvent(val json : String ?) : OrganiserPurchasePlanEvent()
}
