/*
 * Defines the closed set of actions the distributor token transfer screen can send, each carrying
 * raw text, a flag or a JSON payload.
 */
package my.com.mellevex.aboveconnect.feature.distributor.transfer_token.presentation

sealed class DistributorTransferTokenEvent {
    data class EnteredUsername(val value: String): DistributorTransferTokenEvent()
    data class EnteredQuantity(val value: String): DistributorTransferTokenEvent()

    data class OnShowDialog(val value: Boolean): DistributorTransferTokenEvent()

    /**
     * The payload is nullable, so a load can be requested without any JSON.
     */
    data class LoadEvent(val json: String?): DistributorTransferTokenEvent()
    data object Submit: DistributorTransferTokenEvent()
}
