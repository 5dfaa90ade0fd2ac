/*
 * UI actions for the approve-distributor screen: load the event and distributor from JSON strings,
 * then approve or reject.
 */
package my.com.mellevex.aboveconnect.feature.organiser.approve_distributor.presentation

sealed class OrganiserApproveDistributorEvent {
    /**
     * Both strings are nullable, so the handler must handle a missing argument.
     */
    data class LoadData(
        val eventJson: String?,
        val distributorJson: String?
    ) : OrganiserApproveDistributorEvent()

    data object ApproveDistributor : OrganiserApproveDistributorEvent()

    data object RejectDistributor : OrganiserApproveDistributorEvent()
}
