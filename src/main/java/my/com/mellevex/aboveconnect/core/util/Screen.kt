/*
 * Defines every app destination as one sealed, serializable hierarchy: destinations with no
 * arguments are data objects, and the rest are data classes whose constructor values are all the
 * data a destination carries. Because Screen is sealed and marked @Serializable,
 * kotlinx.serialization can encode any subtype polymorphically, tagging it with its serial name,
 * which defaults to the fully qualified class name. Most payloads are plain strings that this file
 * never parses or checks, so building and decoding their contents is left to the code on either
 * side. Only a few destinations carry typed values such as a Boolean, an Int, a string list or a
 * UserType.
 */
package my.com.mellevex.aboveconnect.core.util

import kotlinx.serialization.Serializable
import my.com.mellevex.aboveconnect.core.domain.models.UserType

/**
 * Because the class is sealed, every subtype is declared here, so a when over Screen can be
 * exhaustive, and adding a destination forces each such when without an else branch to handle it.
 * Renaming or moving a subtype changes its default serial name, so any value encoded under the old
 * class name no longer decodes.
 */
@Serializable
sealed class Screen {
    // == Auth ==
    @Serializable
    data object LoginScreen : Screen()

    /**
     * A data object is a single instance, so it carries no arguments and its toString prints only
     * its name. When encoded polymorphically it has no fields besides the type tag.
     */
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
     * Both parameters are String, so swapping eventJson and zoneJson at a call site still
     * compiles. The same holds for the zone-scoped destinations that follow and for every other
     * pair of strings in this file, so named arguments are the way to keep them apart.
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

    @Serializable
    data class DistributorAddDistributorScreen(val json: String) : Screen()

    /**
     * This has the same two-string shape as OrganiserApproveDistributorScreen further down, but it
     * is a distinct class, so instances of the two are never equal and they encode under different
     * serial names.
     */
    @Serializable
    data class DistributorApproveDistributorScreen(val eventJson: String, val distributorJson: String) : Screen()

    @Serializable
    data class DistributorQRCodeScreen(val json: String) : Screen()

    @Serializable
    data class DistributorSettingScreen(val json: String) : Screen()

    @Serializable
    data class DistributorSubDistributorScreen(val json: String) : Screen()

    @Serializable
    data class DistributorTicketPickerScreen(val json: String, val ticketSelection: String) : Screen()

    @Serializable
    data class DistributorTicketMenuScreen(val json: String) : Screen()

    @Serializable
    data class DistributorTicketInfoScreen(val eventJson: String, val ticketJson: String) : Screen()

    @Serializable
    data class DistributorTokenMenuScreen (
        val json: String
    ) : Screen()

    @Serializable
    data class DistributorTransferTokenScreen (
        val json: String
    ) : Screen()

    @Serializable
    data class DistributorTokenHistoryScreen (
        val json: String
    ) : Screen()

    /**
     * isSell has no default, so every caller must choose it explicitly. It is encoded as a boolean
     * next to the json string, so this one class covers both cases.
     */
    @Serializable
    data class DistributorTransferTicketScreen (
        val json: String,
        val isSell: Boolean,
    ) : Screen()

    @Serializable
    data class DistributorViewTicketScreen(val json: String) : Screen()

    @Serializable
    data class DistributorViewTransactionScreen(
        val eventJson: String,
        val transactionJson: String
    ) : Screen()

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
     * Because qrCode is a constructor value, two payment destinations with the same json but
     * different qrCode strings are unequal data class instances.
     */
    @Serializable
    data class EventPaymentScreen(
        val json: String,
        val qrCode: String
    ) : Screen()

    /**
     * TicketInfoScreen, CheckerTicketInfoScreen, DistributorTicketInfoScreen,
     * OrganiserTicketInfoScreen and this class share the eventJson and ticketJson shape but stay
     * separate types, so a when over Screen handles each one on its own branch.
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
    @Serializable
    data class EventGuideScreen(
        val json: String
    ) : Screen()
    @Serializable
    data class EventHistoryScreen(
        val json: String
    ) : Screen()

    @Serializable data object InboxScreen : Screen()
    @Serializable data object HomeScreen : Screen()
    @Serializable data object HistoryScreen : Screen()
    @Serializable data object SettingScreen : Screen()

    @Serializable data class MerchantOtherEventScreen(val json: String) : Screen()
    @Serializable data class MerchantMenuScreen(val json: String) : Screen()
    @Serializable data class MerchantQRCodeScreen(val json: String) : Screen()

    @Serializable
    data class MerchantSalesScreen(val json: String) : Screen()

    @Serializable
    data class MerchantSettingsScreen(val json: String) : Screen()

    @Serializable
    data class MerchantViewTransactionScreen(
        val eventJson: String,
        val transactionJson: String
    ) : Screen()

    @Serializable
    data object MyTicketsScreen : Screen()

    // Screen that passes a JSON string
    @Serializable
    data class OrganiserAddDistributorScreen(val json: String) : Screen()

    @Serializable
    data class OrganiserApproveDistributorScreen(val eventJson: String, val distributorJson: String) : Screen()

    @Serializable
    data class OrganiserAddMerchantScreen(val json: String) : Screen()

    @Serializable
    data class OrganiserAddTicketCheckerScreen(val json: String) : Screen()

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

    @Serializable
    data class OrganiserPhotoGalleryScreen(val json: String) : Screen()

    @Serializable
    data class OrganiserPurchaseTokenPlanScreen(val json: String) : Screen()

    @Serializable
    data class OrganiserSettingScreen(val json: String): Screen()

    @Serializable
    data class OrganiserTicketCheckerScreen(val json: String): Screen()

    @Serializable
    data class OrganiserTicketEventSettingScreen(val json: String) :
        Screen()

    @Serializable
    data class OrganiserTicketMenuScreen(val json: String) : Screen()

    @Serializable
    data class OrganiserTicketInfoScreen(
        val eventJson: String,
        val ticketJson: String
    ) : Screen()

    // Organiser Ticket Screens
    @Serializable
    data class OrganiserTicketPickerScreen(
        val json: String,
        val ticketSelection: String
    ) : Screen()

    @Serializable
    data class OrganiserTicketQuotaScreen(val json: String) : Screen()

    /**
     * ticketTypeJson defaults to null, so callers may leave it out. Under kotlinx.serialization's
     * default settings, a property still holding its default is skipped when encoding and restored
     * to null when the field is absent on decoding, so an encoded value without it still decodes.
     */
    @Serializable
    data class OrganiserTicketSettingScreen(
        val eventJson: String,
        val ticketTypeJson: String? = null
    ) : Screen()

    // ── Organiser > Token Menu ────────────────────────────────────────
    /** Organiser token menu. [json] holds the screen's data. */
    @Serializable data class OrganiserTokenMenuScreen(val json: String): Screen()

    // ── Organiser > Token Event Setting ──────────────────────────────
    /** Token event settings for an organiser. [json] holds the screen's data. */
    @Serializable data class OrganiserTokenEventSettingScreen(val json: String): Screen()

    // ── Organiser > Token History ─────────────────────────────────────
    /** Organiser token history. [json] holds the screen's data. */
    @Serializable data class OrganiserTokenHistoryScreen(val json: String): Screen()

    // ── Organiser > Ticket Type ───────────────────────────────────────
    /** Organiser ticket types. [json] holds the screen's data. */
    @Serializable data class OrganiserTicketTypeScreen(val json: String): Screen()

	@Serializable
	data class OrganiserTransactionHistoryScreen(val json: String): Screen()

	@Serializable
	data class OrganiserTransferTicketScreen(val json: String): Screen()

	@Serializable
	data class OrganiserTransferTokenScreen(val json: String): Screen()

	@Serializable
	data class OrganiserTokenQuotaScreen(val json: String): Screen()

    @Serializable
    data class OrganiserViewAdmissionScreen(val json: String) : Screen()

    @Serializable
    data class OrganiserViewTransactionScreen(
        val eventJson: String,
        val transactionJson: String
    ) : Screen()



    @Serializable
    data class OrganiserViewOrderScreen(
        val eventJson: String,
        val orderJson: String
    ) : Screen()

    @Serializable
    data object ProfileScreen : Screen()

    @Serializable
    data object ResetPasswordScreen : Screen()

    @Serializable
    data class SPAYPaymentScreen(val json:String) : Screen()

    /**
     * currentIndex is stored as given, and nothing here relates it to urlList. For example, a
     * urlList of size 3 still accepts currentIndex 5 or -1, so whoever reads it must keep it
     * within 0 until urlList.size.
     */
    @Serializable
    data class PhotoListScreen(
        val title : String, val urlList: List<String>, val currentIndex:Int
    ) : Screen()

    @Serializable
    data class PhotoScreen(
        val url: String
    ) : Screen()

    @Serializable
    data object SplashScreen: Screen()

    /**
     * userType is the only constructor value of a project type, so the generated serializer for
     * this class compiles only if UserType is itself serializable by kotlinx.serialization.
     */
    @Serializable
    data class SelectEventScreen(val userType: UserType): Screen()

    @Serializable
    data object SearchTicketEventScreen: Screen()

    /**
     * Unlike its siblings, this class name has no Screen suffix, but it is a Screen subtype like
     * the rest. Its serial name is therefore built from the name Scan.
     */
    @Serializable
    data class Scan(
        val title:String,
        ): Screen()

    @Serializable
    data object TicketHomeScreen: Screen()

    @Serializable
    data class TicketEventInfoScreen(
        val json: String
    ): Screen()

    @Serializable
    data object UserSettingScreen : Screen()
    @Serializable
    data object TokenHomeScreen : Screen()
    /**
     * url is kept as a raw String and is not parsed here, so any text, including an empty string,
     * builds a valid WebView value. title is independent of it.
     */
    @Serializable
    data class WebView(
        val title: String,
        val url: String
    ) : Screen()

    /**
     * Unlike the event-scoped transaction destinations, which pair eventJson with transactionJson,
     * this one carries only transactionJson.
     */
    @Serializable
    data class ViewTransactionScreen(
        val transactionJson: String
    ) : Screen()


    /**
     * All three values are String, so their positional order (event, checkout status, order
     * status) is the only thing keeping them from being mixed up at a call site.
     */
    @Serializable
    data class TicketPurchaseStatusScreen(
        val eventJson: String,
        val checkoutStatusJson: String,
        val orderStatusJson: String
    ) : Screen()
}
