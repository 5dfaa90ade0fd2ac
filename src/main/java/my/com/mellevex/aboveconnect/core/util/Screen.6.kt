package my.com.mellevex.aboveconnect.core.util

import kotlinx.serialization.Serializable

// Serializable screen types that carry JSON payloads.
sealed class Screen {

    /**
     * Payloads stay pre-encoded JSON strings, so serializing a screen nests JSON text; each field
     * must be decoded separately.
     */
    @Serializable
    data class EventTicketInfoScreen(
        val eventJson: String,
        val ticketJson: String
    ) : Screen()
    @Serializable
    data class EventReferralScreen(
        val json: String
    ) : Screen()
    @Serializable
    data class EventTicketListScreen(
        val json: String
    ) : Screen()
    @Serializable
    data class EventViewTransactionScreen(
        val eventJson: String,
        val transactionJson: String
    ) : Screen()



}
