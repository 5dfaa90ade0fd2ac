/*
 * Holds the merchant QR screen's display values, the loaded event and a loading flag.
 */
package my.com.mellevex.aboveconnect.feature.merchant.qr_code.presentation

import my.com.mellevex.aboveconnect.core.domain.models.Event

data class MerchantQRCodeState(
    val merchantName: String? = null,
    val qrCodeUrl: String? = null,
    val event: Event? = null,
    val isLoading: Boolean = false
)
