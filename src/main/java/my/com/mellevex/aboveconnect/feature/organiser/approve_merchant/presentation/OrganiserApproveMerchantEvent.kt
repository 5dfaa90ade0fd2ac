/*
 * Actions the approval screen sends to its handler. LoadData carries two nullable JSON strings,
 * while approve and reject carry no data.
 */
package my.com.mellevex.aboveconnect.feature.organiser.approve_merchant.presentation

sealed class OrganiserApproveMerchantEvent {
    data class LoadData(
        val eventJson: String?,
        val merchantJson: String?
    ) : OrganiserApproveMerchantEvent()

    data object ApproveMerchant : OrganiserApproveMerchantEvent()
    data object RejectMerchant : OrganiserApproveMerchantEvent()
    
}
