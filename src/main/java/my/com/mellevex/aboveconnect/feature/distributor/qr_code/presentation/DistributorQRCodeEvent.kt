/*
 * Inputs to the QR code view model; LoadEvent carries an Event as JSON, possibly null.
 */
package my.com.mellevex.aboveconnect.feature.distributor.qr_code.presentation

sealed class DistributorQRCodeEvent{
    data class LoadEvent(val json: String?) : DistributorQRCodeEvent()
}
