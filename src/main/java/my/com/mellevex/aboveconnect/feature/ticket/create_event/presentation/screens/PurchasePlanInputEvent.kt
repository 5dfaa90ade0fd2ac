/*
 * Bundles the purchase-plan screen's callbacks so callers pass only the ones they handle.
 */
package my.com.mellevex.aboveconnect.feature.ticket.create_event.presentation.screens

internal data class PurchasePlanInputEvent(
    val onLearnMoreClick: () -> Unit = {},
    val onSelectTicketPlan: (price: Int, ticketPlanId: String) -> Unit = { _, _ -> },
    val onSelectDistributorPlan: (price: Int, ticketPlanId: String) -> Unit = { _, _ -> },
    val onSelectFeaturePlan: (price: Int, ticketPlanId: String) -> Unit = { _, _ -> },
    val onNextClick: () -> Unit = {},
)
