/*
 * Data the view model fills in: the current user's name, the loaded Event and its QR picture URL;
 * isLoading keeps its default there.
 */
package my.com.mellevex.aboveconnect.feature.distributor.qr_code.presentation

import my.com.mellevex.aboveconnect.core.domain.models.Event

data class DistributorQRCodeState(
    val distributorName: String? = null,
    val qrCodeUrl: String? = null,
    val event: Event? = null,
    val isLoading: Boolean = false,
)
