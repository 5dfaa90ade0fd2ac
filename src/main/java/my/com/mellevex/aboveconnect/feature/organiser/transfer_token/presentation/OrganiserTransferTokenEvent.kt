/*
 * Lists the actions the organiser token-transfer screen can send: load with optional JSON, edit
 * quantity and username text, submit, and show or hide a dialog.
 */
package my.com.mellevex.aboveconnect.feature.organiser.transfer_token.presentation

sealed class OrganiserTransferTokenEvent {
    data class LoadEvent(val json: String?) : OrganiserTransferTokenEvent()
    data class EnteredQuantity(val value: String) : OrganiserTransferTokenEvent()
    data class EnteredUsername(val value: String) : OrganiserTransferTokenEvent()
    /**
     * A data object because submitting carries no value.
     */
    data object Submit : OrganiserTransferTokenEvent()
    data class OnShowDialog(val value: Boolean) : OrganiserTransferTokenEvent()
}
