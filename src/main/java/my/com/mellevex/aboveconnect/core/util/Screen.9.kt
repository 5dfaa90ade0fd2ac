package my.com.mellevex.aboveconnect.core.util

import kotlinx.serialization.Serializable

// Nested screen types for the organiser flows that add distributors, merchants and
// ticket checkers and approve distributors, each carrying its serialized JSON payload.
sealed class Screen {
    // Screen that passes a JSON string
    @Serializable
    data class OrganiserAddDistributorScreen(val json: String) : Screen()

    /**
     * Carries the event and the distributor as two separate JSON strings, each serialized as a
     * plain string inside this screen.
     */
    @Serializable
    data class OrganiserApproveDistributorScreen(val eventJson: String, val distributorJson: String) : Screen()

    @Serializable
    data class OrganiserAddMerchantScreen(val json: String) : Screen()

    @Serializable
    data class OrganiserAddTicketCheckerScreen(val json: String) : Screen()
}
