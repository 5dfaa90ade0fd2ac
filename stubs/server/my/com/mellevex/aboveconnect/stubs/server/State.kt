/*
 * Part of the stand-in for the app's PHP JSON backend (see StandInServer): the data it holds, in
 * memory, seeded from stubs/server/seed.json. Tests read it (and may change it) through
 * StandInServer.state; the server's handlers hold the lock on this object while they run.
 */
package my.com.mellevex.aboveconnect.stubs.server

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.io.File
import java.util.UUID

/**
 * The seed file's path, relative to the project folder (the working folder of Maven's runs).
 */
const val SEED_FILE = "stubs/server/seed.json"

class State(seed: Seed) {

    /**
     * While false, every reply carries connection NO with connectionMessage, and nothing else.
     */
    @Volatile
    var connectionOpen: Boolean = true

    @Volatile
    var connectionMessage: String = "The service is under maintenance. Please try again later."

    val users: MutableList<UserRecord> = seed.users.toMutableList()

    /**
     * Session tokens this server issued, each to the id of its user.
     */
    val sessions: MutableMap<String, String> = mutableMapOf()

    val countries: MutableList<CountryRecord> = seed.generalProfile.countries.toMutableList()

    /**
     * What main.php shows every user under their name on Home, and its slides.
     */
    var welcomeMessage: String = seed.home.welcomeMessage

    val slides: MutableList<SlideRecord> = seed.home.slides.toMutableList()

    /**
     * The e-mail of each account that reset_password.php sent a reset link to, oldest first.
     */
    val passwordResets: MutableList<String> = mutableListOf()

    /**
     * The profile photos user_photo_upload.php stored, by name; served at baseUrl/uploads/<name>.
     */
    val uploads: MutableMap<String, ByteArray> = mutableMapOf()

    /**
     * Each user's inbox messages, wallet transactions, token balance per event and tickets held.
     */
    val inbox: MutableList<InboxRecord> = seed.inbox.toMutableList()

    val transactions: MutableList<TransactionRecord> = seed.transactions.toMutableList()

    val wallets: MutableList<WalletRecord> = seed.wallets.toMutableList()

    val tickets: MutableList<TicketRecord> = seed.tickets.toMutableList()

    /**
     * The ticket types of ticket events, each issuing the tickets of its serial range.
     */
    val ticketTypes: MutableList<TicketTypeRecord> = seed.ticketTypes.toMutableList()

    /**
     * The ticket and token events, and each user's part in them (organiser, distributor, merchant,
     * checker).
     */
    val events: MutableList<EventRecord> = seed.events.toMutableList()

    val eventRoles: MutableList<EventRoleRecord> = seed.eventRoles.toMutableList()

    /**
     * The merchants of token events (their QR codes and token sales), the requests for a
     * distributor to contact a user, and the applications to join an event as distributor or
     * merchant, each waiting for the organiser's approval.
     */
    val merchants: MutableList<MerchantRecord> = seed.merchants.toMutableList()

    val contactRequests: MutableList<ContactRequestRecord> = mutableListOf()

    val distributorApplications: MutableList<DistributorApplicationRecord> = seed.distributorApplications.toMutableList()

    val merchantApplications: MutableList<MerchantApplicationRecord> = mutableListOf()

    /**
     * The starter plans on sale (create_event_and_pay.php), the plan orders of events, and the
     * SPay data of each order the SPay wallet has been paid for: only the wallet (a test's own)
     * adds to it.
     */
    val starterPlans: StarterPlansRecord = seed.starterPlans

    val orders: MutableList<OrderRecord> = seed.orders.toMutableList()

    val spayPayments: MutableSet<String> = mutableSetOf()

    /**
     * Each distributor's info (the distributor setting form) and who brought them in: a
     * sub-distributor's referral_user_id names a distributor of the same event.
     */
    val distributorInfo: MutableList<DistributorInfoRecord> = seed.distributors.toMutableList()

    /**
     * The info forms merchants saved (merchant_info_form.php), and each ticket scan at the door
     * (checker_scan.php), oldest first.
     */
    val merchantForms: MutableList<MerchantApplicationRecord> = mutableListOf()

    val ticketScans: MutableList<TicketScanRecord> = mutableListOf()

    fun connectionStatus(): Map<String, String> =
        if (connectionOpen) status(ok = true, message = "Connected") else status(ok = false, message = connectionMessage)

    /**
     * The JSON reply of an endpoint: the connection block first, then, while the connection is
     * open, the blocks that fill adds.
     */
    fun reply(fill: MutableMap<String, Any>.() -> Unit): Reply {
        val body = linkedMapOf<String, Any>("connection" to connectionStatus())
        if (connectionOpen) {
            body.fill()
        }
        return Reply.json(value = body)
    }

    /**
     * Issues a new session token to the user.
     */
    fun openSession(userId: String): String {
        val token = UUID.randomUUID().toString().replace("-", "")
        sessions[token] = userId
        return token
    }

    /**
     * The user a session token was issued to, or null when this server did not issue it to that
     * user.
     */
    fun sessionUser(userId: String, sessionToken: String): UserRecord? =
        if (sessions[sessionToken] == userId) users.find { it.id == userId } else null

    /**
     * The session_status block: YES only for a token this server issued to that user.
     */
    fun sessionStatus(userId: String, sessionToken: String): Map<String, String> =
        if (sessionUser(userId = userId, sessionToken = sessionToken) != null) {
            status(ok = true, message = "Session is valid.")
        } else {
            status(ok = false, message = "Your session has expired. Please log in again.")
        }

    /**
     * Answers an endpoint that takes user_id and session_token: session_status, then, for a token
     * this server issued to that user, the blocks that fill adds for the user.
     */
    fun sessionReply(
        request: Request,
        fill: MutableMap<String, Any>.(user: UserRecord) -> Unit
    ): Reply {
        val userId = request.field(name = "user_id")
        val sessionToken = request.field(name = "session_token")
        return reply {
            put("session_status", sessionStatus(userId = userId, sessionToken = sessionToken))
            sessionUser(userId = userId, sessionToken = sessionToken)?.let { user -> fill(user) }
        }
    }

    /**
     * The id for a new user: one more than the largest numeric id.
     */
    fun nextUserId(): String =
        ((users.mapNotNull { it.id.toIntOrNull() }.maxOrNull() ?: 0) + 1).toString()

    companion object {
        private val gson = Gson()

        fun load(file: File = File(SEED_FILE)): State =
            State(seed = gson.fromJson(file.readText(), Seed::class.java))
    }
}

/**
 * The seed file's shape. Every field has a default, so Gson keeps it for a missing key.
 */
class Seed(
    val users: List<UserRecord> = emptyList(),
    @SerializedName("general_profile")
    val generalProfile: GeneralProfileRecord = GeneralProfileRecord(),
    val home: HomeRecord = HomeRecord(),
    val inbox: List<InboxRecord> = emptyList(),
    val transactions: List<TransactionRecord> = emptyList(),
    val wallets: List<WalletRecord> = emptyList(),
    val tickets: List<TicketRecord> = emptyList(),
    @SerializedName("ticket_types")
    val ticketTypes: List<TicketTypeRecord> = emptyList(),
    val events: List<EventRecord> = emptyList(),
    @SerializedName("event_roles")
    val eventRoles: List<EventRoleRecord> = emptyList(),
    val merchants: List<MerchantRecord> = emptyList(),
    @SerializedName("starter_plans")
    val starterPlans: StarterPlansRecord = StarterPlansRecord(),
    @SerializedName("distributor_applications")
    val distributorApplications: List<DistributorApplicationRecord> = emptyList(),
    val distributors: List<DistributorInfoRecord> = emptyList(),
    val orders: List<OrderRecord> = emptyList()
)

class GeneralProfileRecord(
    val countries: List<CountryRecord> = emptyList()
)

class HomeRecord(
    @SerializedName("welcome_message")
    val welcomeMessage: String = "",
    val slides: List<SlideRecord> = emptyList()
)

/**
 * A user as the server keeps it; the keys are those of the app's User, plus the password as the
 * app sends it (the MD5 hex of what the person typed), the push token update_fcm_token.php stored,
 * and the provider and its id for a user that login_with.php signed in.
 */
data class UserRecord(
    val id: String = "",
    @SerializedName("full_name")
    var fullName: String = "",
    @SerializedName("user_name")
    var username: String = "",
    var email: String = "",
    var password: String = "",
    @SerializedName("mobile_no")
    var mobileNo: String = "",
    @SerializedName("date_of_birth")
    var dateOfBirth: String = "",
    var gender: String = "",
    var nationality: String = "",
    var status: String = "",
    @SerializedName("cover_photo_url")
    var coverPhotoUrl: String = "",
    @SerializedName("qr_code")
    var qrCode: String = "",
    @SerializedName("fcm_token")
    var fcmToken: String = "",
    var platform: String = "",
    @SerializedName("unique_id")
    var uniqueId: String = ""
) {
    /**
     * The user as the app's User reads it, with the session token under "token".
     */
    fun detail(token: String): Map<String, String> = mapOf(
        "id" to id,
        "full_name" to fullName,
        "user_name" to username,
        "cover_photo_url" to coverPhotoUrl,
        "status" to status,
        "mobile_no" to mobileNo,
        "date_of_birth" to dateOfBirth,
        "gender" to gender,
        "nationality" to nationality,
        "email" to email,
        "qr_code" to qrCode,
        "token" to token
    )
}

/**
 * A Home slide as the app's Slide reads it.
 */
data class SlideRecord(
    val id: String = "",
    @SerializedName("photo_url")
    val photoUrl: String = "",
    val title: String = "",
    val description: String = ""
)

/**
 * A country as the app's Country reads it: code is the dialling prefix.
 */
data class CountryRecord(
    val name: String = "",
    val code: String = "",
    val flag: String = ""
)

/**
 * An inbox message of a user, with the keys of the app's Inbox; is_read is YES or NO.
 */
data class InboxRecord(
    val id: String = "",
    @SerializedName("user_id")
    val userId: String = "",
    @SerializedName("message_title")
    val messageTitle: String = "",
    @SerializedName("message_content")
    val messageContent: String = "",
    @SerializedName("is_read")
    val isRead: String = "",
    @SerializedName("created_date")
    val createdDate: String = ""
)

/**
 * A token movement in one user's wallet of an event, with the keys of the app's Transaction:
 * amount is signed ("-5.00" spends), amount_before and amount_after the wallet balance around it.
 * Without user_id it moves the event's own tokens, which its organiser hands out.
 */
data class TransactionRecord(
    val id: String = "",
    @SerializedName("event_id")
    val eventId: String = "",
    @SerializedName("event_name")
    val eventName: String = "",
    val tagline: String = "",
    @SerializedName("user_id")
    val userId: String = "",
    @SerializedName("transact_with_user_id")
    val transactWithUserId: String = "",
    @SerializedName("transaction_date")
    val transactionDate: String = "",
    val module: String = "",
    val description: String = "",
    @SerializedName("reference_no")
    val referenceNo: String = "",
    val amount: String = "",
    @SerializedName("amount_before")
    val amountBefore: String = "",
    @SerializedName("amount_after")
    val amountAfter: String = "",
    @SerializedName("created_date")
    val createdDate: String = "",
    @SerializedName("created_by")
    val createdBy: String = "",
    @SerializedName("modified_date")
    val modifiedDate: String = "",
    @SerializedName("modified_by")
    val modifiedBy: String = ""
)

/**
 * A user's token wallet of one event, with the keys of the app's TokenBalance plus its owner;
 * without user_id it holds the event's own tokens.
 */
data class WalletRecord(
    val id: String = "",
    @SerializedName("user_id")
    val userId: String = "",
    @SerializedName("event_id")
    val eventId: String = "",
    @SerializedName("event_name")
    val eventName: String = "",
    val tagline: String = "",
    @SerializedName("wallet_balance")
    val walletBalance: String = "",
    @SerializedName("created_date")
    val createdDate: String = "",
    @SerializedName("created_by")
    val createdBy: String = "",
    @SerializedName("modified_date")
    val modifiedDate: String = "",
    @SerializedName("modified_by")
    val modifiedBy: String = ""
)

/**
 * A ticket, with the keys of the app's Ticket; holder_user_id is the user who holds it now.
 */
data class TicketRecord(
    val id: String = "",
    @SerializedName("event_id")
    val eventId: String = "",
    @SerializedName("event_name")
    val eventName: String = "",
    @SerializedName("type_id")
    val typeId: String = "",
    @SerializedName("type_name")
    val typeName: String = "",
    @SerializedName("prefix_value")
    val prefixValue: String = "",
    @SerializedName("serial_value")
    val serialValue: String = "",
    @SerializedName("serial_no")
    val serialNo: String = "",
    @SerializedName("seller_user_id")
    val sellerUserId: String = "",
    @SerializedName("seller_user_name")
    val sellerUserName: String = "",
    @SerializedName("purchaser_user_id")
    val purchaserUserId: String = "",
    @SerializedName("purchaser_user_full_name")
    val purchaserUserFullName: String = "",
    @SerializedName("holder_user_id")
    val holderUserId: String = "",
    @SerializedName("holder_user_name")
    val holderUserName: String = "",
    @SerializedName("sold_datetime")
    val soldDatetime: String = "",
    @SerializedName("scanning_count")
    val scanningCount: String = "",
    val status: String = "",
    @SerializedName("created_date")
    val createdDate: String = "",
    @SerializedName("qr_code_url")
    val qrCodeUrl: String = "",
    @SerializedName("table_tag")
    val tableTag: String = "",
    @SerializedName("cover_photo_url")
    val coverPhotoUrl: String = ""
)

/**
 * A ticket type of an event, with the keys of the app's TicketType: the serials are numbers
 * ("1"), the price a whole number.
 */
data class TicketTypeRecord(
    val id: String = "",
    @SerializedName("event_id")
    val eventId: String = "",
    @SerializedName("type_name")
    val typeName: String = "",
    @SerializedName("numbering_prefix")
    val numberingPrefix: String = "",
    @SerializedName("first_serial")
    val firstSerial: String = "",
    @SerializedName("last_serial")
    val lastSerial: String = "",
    @SerializedName("ticket_price")
    val ticketPrice: String = "",
    @SerializedName("cover_photo_url")
    val coverPhotoUrl: String = ""
)

/**
 * A ticket or token event, with the keys of the app's Event that do not depend on the caller;
 * photo_colours gives one photo each, the first being the cover: a generated one of a solid colour
 * (RRGGBB), or the name of one uploaded, kept in uploads.
 */
data class EventRecord(
    val id: String = "",
    @SerializedName("event_type")
    val eventType: String = "",
    @SerializedName("event_name")
    val name: String = "",
    val tagline: String = "",
    @SerializedName("user_id")
    val userId: String = "",
    val location: String = "",
    val description: String = "",
    @SerializedName("organisation_name")
    val organisationName: String = "",
    @SerializedName("organisation_address")
    val organisationAddress: String = "",
    @SerializedName("contact_person")
    val contactPerson: String = "",
    val email: String = "",
    @SerializedName("mobile_no")
    val mobileNo: String = "",
    @SerializedName("how_to_buy_token")
    val howToBuyToken: String = "",
    @SerializedName("event_date_json")
    val dates: List<EventDateRecord> = emptyList(),
    val latlng: String = "",
    val status: String = "",
    @SerializedName("photo_colours")
    val photoColours: List<String> = emptyList()
)

/**
 * One day of an event, as the app's EventDate reads it: dates yyyy-MM-dd, times HH:mm:ss.
 */
data class EventDateRecord(
    @SerializedName("start_date")
    val startDate: String = "",
    @SerializedName("start_time")
    val startTime: String = "",
    @SerializedName("end_date")
    val endDate: String = "",
    @SerializedName("end_time")
    val endTime: String = ""
)

/**
 * A user's part in an event: role is ORGANISER, DISTRIBUTOR, MERCHANT or CHECKER.
 */
data class EventRoleRecord(
    @SerializedName("event_id")
    val eventId: String = "",
    @SerializedName("user_id")
    val userId: String = "",
    val role: String = ""
)

/**
 * A merchant of a token event: the organisation the payer sees, the code its QR picture holds, and
 * the tokens it has been paid (two decimals).
 */
data class MerchantRecord(
    @SerializedName("event_id")
    val eventId: String = "",
    @SerializedName("user_id")
    val userId: String = "",
    @SerializedName("organisation_name")
    val organisationName: String = "",
    @SerializedName("qr_code")
    val qrCode: String = "",
    val sales: String = ""
)

/**
 * A user's request that a distributor of an event contact them.
 */
data class ContactRequestRecord(
    val eventId: String = "",
    val userId: String = "",
    val distributorUserId: String = ""
)

/**
 * An application to distribute an event's tickets or tokens, with the form's fields; status is
 * PENDING until the organiser approves or rejects it.
 */
data class DistributorApplicationRecord(
    val eventId: String = "",
    val userId: String = "",
    val referralUserId: String = "",
    val referralUserName: String = "",
    val fullName: String = "",
    val mobileNo: String = "",
    val email: String = "",
    val occupation: String = "",
    val remark: String = "",
    val status: String = ""
)

/**
 * An application to sell for tokens at a token event, with the form's fields; status is PENDING
 * until the organiser approves or rejects it.
 */
data class MerchantApplicationRecord(
    val eventId: String = "",
    val userId: String = "",
    val organisationName: String = "",
    val organisationAddress: String = "",
    val contactPerson: String = "",
    val mobileNo: String = "",
    val email: String = "",
    val position: String = "",
    val bankName: String = "",
    val bankAccountNo: String = "",
    val bankAccountHolderName: String = "",
    val productDescription: String = "",
    val status: String = ""
)
