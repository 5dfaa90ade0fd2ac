package my.com.mellevex.aboveconnect.core.util

import kotlinx.serialization.Serializable
import my.com.mellevex.aboveconnect.core.domain.models.UserType

// Serializable navigation destinations of the app.
@Serializable
sealed class Screen {

    @Serializable
    data object SplashScreen: Screen()

    /**
     * UserType must itself be serializable, or this destination will not compile.
     */
    @Serializable
    data class SelectEventScreen(val userType: UserType): Screen()

    @Serializable
    data object SearchTicketEventScreen: Screen()

    @Serializable
    data class Scan(
        val title:String,
        ): Screen()

    @Serializable
    data object TicketHomeScreen: Screen()

    /**
     * The payload is passed as a single string rather than an object.
     */
    @Serializable
    data class TicketEventInfoScreen(
        val json: String
    ): Screen()

}
