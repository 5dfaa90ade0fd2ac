/*
 * Actions the add-merchant screen sends: username edits, dialog visibility, submit, and loading
 * the event.
 */
package my.com.mellevex.aboveconnect.feature.organiser.add_merchant.presentation

sealed class OrganiserAddMerchantEvent {
    data class EnteredUserName(val value: String) : OrganiserAddMerchantEvent()

    data class OnShowDialog(val value: Boolean) : OrganiserAddMerchantEvent()

    data object Submit : OrganiserAddMerchantEvent()

    /**
     * The JSON string may be null.
     */
    data class LoadEvent(val json: String?): OrganiserAddMerchantEvent()
}
