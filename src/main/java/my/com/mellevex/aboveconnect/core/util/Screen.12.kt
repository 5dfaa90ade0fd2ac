package my.com.mellevex.aboveconnect.core.util

import kotlinx.serialization.Serializable

/**
 * Sealed, so a when over Screen covers every screen.
 */
sealed class Screen {
    @Serializable
    data class OrganiserTicketEventSettingScreen(val json: String) :
        Screen()

    @Serializable
    data class OrganiserTicketMenuScreen(val json: String) : Screen()

    /**
     * Event and ticket arrive as separate JSON strings.
     */
    @Serializable
    data class OrganiserTicketInfoScreen(
        val eventJson: String,
        val ticketJson: String
    ) : Screen()
}
