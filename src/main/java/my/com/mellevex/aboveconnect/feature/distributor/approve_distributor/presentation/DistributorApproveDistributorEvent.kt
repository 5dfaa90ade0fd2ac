/*
 * Actions the approval screen sends: LoadData carries nullable JSON strings, while approve and
 * reject carry no payload.
 */
package my.com.mellevex.aboveconnect.feature.distributor.approve_distributor.presentation

sealed class DistributorApproveDistributorEvent {
    data class LoadData(
        val eventJson: String?,
        val distributorJson: String?,
    ) : DistributorApproveDistributorEvent()

    data object ApproveDistributor : DistributorApproveDistributorEvent()
    data object RejectDistributor : DistributorApproveDistributorEvent()
}
