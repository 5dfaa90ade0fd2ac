package my.com.mellevex.aboveconnect.core.util

import kotlinx.serialization.Serializable

// Screen types, each holding one JSON string and able to be serialized.
sealed class Screen {

    /**
     * Screen itself is not annotated, so each subclass is serialized by its own serializer, not as
     * Screen.
     */
    @Serializable
    data class OrganiserPhotoGalleryScreen(val json: String) : Screen()

    @Serializable
    data class OrganiserPurchaseTokenPlanScreen(val json: String) : Screen()

    @Serializable
    data class OrganiserSettingScreen(val json: String): Screen()

    @Serializable
    data class OrganiserTicketCheckerScreen(val json: String): Screen()

}
