package my.com.mellevex.aboveconnect.core.util

import kotlinx.serialization.Serializable

// Screen types, each a serializable holder for its string arguments.
@Serializable
sealed class Screen {

    @Serializable
    data class DistributorSubDistributorScreen(val json: String) : Screen()

    @Serializable
    data class DistributorTicketPickerScreen(val json: String, val ticketSelection: String) : Screen()

    @Serializable
    data class DistributorTicketMenuScreen(val json: String) : Screen()

    @Serializable
    data class DistributorTicketInfoScreen(val eventJson: String, val ticketJson: String) : Screen()

}
