package my.com.mellevex.aboveconnect.core.util

import kotlinx.serialization.Serializable

/**
 * Sealed, so a when over Screen can cover every subclass without an else branch.
 */
sealed class Screen {
    // Event screens carrying their data as a JSON string
    @Serializable
    data class EventInfoScreen(
        val json: String
    ) : Screen()

    @Serializable
    data class EventJoinDistributorScreen(
        val json: String
    ) : Screen()

    @Serializable
    data class EventJoinMerchantScreen(
        val json: String
    ) : Screen()

    /**
     * Carries the QR code alongside the event JSON.
     */
    @Serializable
    data class EventPaymentScreen(
        val json: String,
        val qrCode: String
    ) : Screen()
}
