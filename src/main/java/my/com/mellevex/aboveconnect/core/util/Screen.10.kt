package my.com.mellevex.aboveconnect.core.util

import kotlinx.serialization.Serializable

/**
 * Sealed, so every subclass is declared here and a when over Screen can be exhaustive.
 */
sealed class Screen{
    // Organiser-related screens with complex objects
    @Serializable
    data class OrganiserMerchantScreen(val json: String) : Screen()

    @Serializable
    data class OrganiserDistributorScreen(val json: String) : Screen()

    @Serializable
    data class OrganiserManageTicketScreen(val json: String) : Screen()

    @Serializable
    data class OrganiserApproveMerchantScreen(
        val eventJson: String,
        val merchantJson: String
    ) : Screen()
}
