package my.com.mellevex.aboveconnect.core.util

import kotlinx.serialization.Serializable

/**
 * Sealed, so a `when` over Screen is exhaustive without an else branch.
 */
sealed class Screen {

    // Organiser Ticket Screens
    @Serializable
    data class OrganiserTicketPickerScreen(
        val json: String,
        val ticketSelection: String
    ) : Screen()

    @Serializable
    data class OrganiserTicketQuotaScreen(val json: String) : Screen()

    /**
     * ticketTypeJson defaults to null, so it can be left out when constructing or decoding.
     */
    @Serializable
    data class OrganiserTicketSettingScreen(
        val eventJson: String,
        val ticketTypeJson: String? = null
    ) : Screen()

}
