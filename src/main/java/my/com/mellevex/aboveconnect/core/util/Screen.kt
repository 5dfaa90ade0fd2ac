package my.com.mellevex.aboveconnect.core.util

import kotlinx.serialization.Serializable

@Serializable
sealed class Screen {
    // == Auth ==
    @Serializable
    data object LoginScreen : Screen()

    @Serializable
    data object RegisterScreen : Screen()

    @Serializable
    data object ForgetPasswordScreen : Screen()

    // == Dashboard ==
    @Serializable
    data object CompanyScreen : Screen()

    @Serializable
    data object EventScreen : Screen()

    // Create Event
    @Serializable
    data object CreateTicketEventScreen : Screen()

    @Serializable
    data object CreateTokenEventScreen : Screen()

    @Serializable
    data object AccountSettingScreen : Screen()

    // == Merchant ==
    @Serializable
    data class EventManagementScreen(val json: String) : Screen()

    // Event Detail
    @Serializable
    data class EventDetailScreen(val json: String) : Screen()

    // Issue Ticket
    @Serializable
    data class IssueTicketScreen(val eventJson: String, val stallJson: String) : Screen()

    // Ticket Manage
    @Serializable
    data class TicketManageScreen(val json: String) : Screen()

    // Ticket Info
    @Serializable
    data class TicketInfoScreen(val eventJson: String, val ticketJson: String) : Screen()

    // == Token Collector ==
    @Serializable
    data object TokenCollectorScreen : Screen()

    // Token Collector Token Collection
    @Serializable
    data class TokenCollectionScreen(val eventJson: String, val stallJson: String) : Screen()

    // == Checker ==
    @Serializable
    data object CheckerEventScreen : Screen()

    /**
     * These arguments are plain Strings, so encoding the route stores each one as a single escaped
     * string. Nothing here checks what they contain.
     */
    @Serializable
    data class CheckerTicketCheckerScreen(val json: String) : Screen()

    // Check Ticket Info
    @Serializable
    data class CheckerTicketInfoScreen(
        val eventJson: String,
        val ticketJson: String,
    ) : Screen()

    @Serializable
    data class CheckerScanHistoryScreen(val json: String) : Screen()

    // == CanteenManager ==
    @Serializable
    data object CanteenManagerEventScreen: Screen()

    @Serializable
    data class CanteenZoneStallsScreen(val json: String): Screen()

    /**
     * Data classes compare by value, so two routes are equal only when both strings match exactly.
     * JSON that differs only in key order or spacing gives a different route.
     */
    @Serializable
    data class CanteenStallManageScreen(val eventJson: String, val zoneJson: String): Screen()

    @Serializable
    data class CanteenManagerTokensScreen(val eventJson: String, val zoneJson: String): Screen()

    @Serializable
    data class CanteenManagerHistoryScreen(val eventJson: String, val zoneJson: String): Screen()

    @Serializable
    data class ViewSubsidySalesScreen(val eventJson: String, val zoneJson: String): Screen()

    @Serializable
    data class ViewSponsorSalesScreen(val eventJson: String, val zoneJson: String): Screen()

    // CanteenCheckerLocations
    @Serializable
    data object CanteenCheckerLocationScreen : Screen()

    // CanteenTokenCollection
    @Serializable
    data class TokenCheckerScreen(val eventJson: String, val locationJson: String): Screen()
}
