/*
 * Events the merchant QR-code screen can raise; LoadEvent carries JSON that may be null.
 */
package my.com.mellevex.aboveconnect.feature.merchant.qr_code.presentation

sealed class MerchantQRCodeEvent {
    data class LoadEvent(
        val json: String?
    ) : MerchantQRCodeEvent()
}
