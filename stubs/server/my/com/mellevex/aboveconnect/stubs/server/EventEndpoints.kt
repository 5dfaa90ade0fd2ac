/*
 * Part of the stand-in for the app's PHP JSON backend (see StandInServer): the endpoints of the
 * ticket and token event lists, the ticket event search and one event's page, each taking user_id
 * and session_token, and the event photos, generated as plain solid-colour pictures.
 */
package my.com.mellevex.aboveconnect.stubs.server

import com.sun.net.httpserver.HttpExchange
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.time.LocalDate
import javax.imageio.ImageIO

/**
 * photoUrl names where serveEventPhoto answers for a photo's name, e.g. "102-1.png".
 */
fun eventEndpoints(state: State, photoUrl: (String) -> String): Map<String, Endpoint> = mapOf(
    // TicketEventHomeRequest. The reply is TicketEventHomeResponse: connection, session_status,
    // user_detail, your_upcoming_events and your_past_events (the ticket events the user holds a
    // ticket of or has a part in, by whether they have ended), all_events (every published ticket
    // event that has not ended).
    "main_ticket.php" to { request ->
        state.sessionReply(request = request) { user ->
            val events = state.events.filter { it.eventType == "TICKET" }
            val yours = events.filter { state.isYours(event = it, user = user) }
            put("user_detail", user.detail(token = request.field(name = "session_token")))
            put(
                "your_upcoming_events",
                yours.filter { !it.hasEnded() }.sortedBy { it.firstDate() }
                    .map { state.eventDetail(event = it, user = user, photoUrl = photoUrl) }
            )
            put(
                "all_events",
                events.filter { it.status == "PUBLISHED" && !it.hasEnded() }.sortedBy { it.firstDate() }
                    .map { state.eventDetail(event = it, user = user, photoUrl = photoUrl) }
            )
            put(
                "your_past_events",
                yours.filter { it.hasEnded() }.sortedByDescending { it.firstDate() }
                    .map { state.eventDetail(event = it, user = user, photoUrl = photoUrl) }
            )
        }
    },
    // SearchTicketEventRequest: search, the keyword as typed. The reply is
    // SearchTicketEventResponse: connection, session_status, user_detail, search_events (the
    // published ticket events whose name, tagline or location holds the keyword, ignoring case;
    // every one for an empty keyword), soonest first.
    "main_ticket_search.php" to { request ->
        state.sessionReply(request = request) { user ->
            val keyword = request.field(name = "search").trim()
            put("user_detail", user.detail(token = request.field(name = "session_token")))
            put(
                "search_events",
                state.events
                    .filter { it.eventType == "TICKET" && it.status == "PUBLISHED" }
                    .filter { event ->
                        listOf(event.name, event.tagline, event.location).any { it.contains(keyword, ignoreCase = true) }
                    }
                    .sortedBy { it.firstDate() }
                    .map { state.eventDetail(event = it, user = user, photoUrl = photoUrl) }
            )
        }
    },
    // TokenEventHomeRequest. The reply is TokenEventHomeResponse: connection, session_status,
    // user_detail, your_upcoming_events (the token events that have not ended in which the user
    // holds a wallet or has a part), all_events (every published token event that has not ended).
    "main_token.php" to { request ->
        state.sessionReply(request = request) { user ->
            val events = state.events.filter { it.eventType == "TOKEN" && !it.hasEnded() }.sortedBy { it.firstDate() }
            put("user_detail", user.detail(token = request.field(name = "session_token")))
            put(
                "your_upcoming_events",
                events.filter { state.isYours(event = it, user = user) }
                    .map { state.eventDetail(event = it, user = user, photoUrl = photoUrl) }
            )
            put(
                "all_events",
                events.filter { it.status == "PUBLISHED" }
                    .map { state.eventDetail(event = it, user = user, photoUrl = photoUrl) }
            )
        }
    },
    // ViewTicketEventRequest and ViewTokenEventRequest: event_id. The reply is
    // ViewTicketEventResponse / ViewTokenEventResponse: connection, session_status, user_detail,
    // event (the event as the caller sees it: photos, dates, their parts in it, wallet balance and
    // tickets held), or no event for an unknown id.
    "view_event.php" to { request ->
        state.sessionReply(request = request) { user ->
            put("user_detail", user.detail(token = request.field(name = "session_token")))
            state.events.find { it.id == request.field(name = "event_id") }?.let { event ->
                put("event", state.eventDetail(event = event, user = user, photoUrl = photoUrl))
            }
        }
    }
)

/**
 * Answers GET .../event_photo/<event id>-<n>.png with the n-th photo of that event: a PNG of one
 * solid colour or the photo uploaded, or 404.
 */
fun serveEventPhoto(state: State, exchange: HttpExchange) {
    exchange.requestBody.close()
    val name = exchange.requestURI.path.substringAfterLast("/").removeSuffix(".png")
    val colour = synchronized(state) {
        state.events.find { it.id == name.substringBeforeLast("-") }
            ?.photoColours?.getOrNull((name.substringAfterLast("-").toIntOrNull() ?: 0) - 1)
    }
    if (colour == null) {
        exchange.sendResponseHeaders(404, -1)
        exchange.close()
        return
    }
    synchronized(state) { state.uploads[colour] }?.let { uploaded ->
        exchange.responseHeaders.add("Content-Type", "image/jpeg")
        exchange.sendResponseHeaders(200, uploaded.size.toLong())
        exchange.responseBody.use { it.write(uploaded) }
        return
    }
    val image = BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB)
    val graphics = image.createGraphics()
    graphics.color = Color(colour.toInt(radix = 16))
    graphics.fillRect(0, 0, image.width, image.height)
    graphics.dispose()
    val bytes = ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    exchange.responseHeaders.add("Content-Type", "image/png")
    exchange.sendResponseHeaders(200, bytes.size.toLong())
    exchange.responseBody.use { it.write(bytes) }
}

/**
 * The event as the app's Event reads it for this user: the event's own keys, its photo URLs, and
 * the user's parts in it (YES or NO), wallet balance (two decimals) and number of tickets held.
 */
fun State.eventDetail(event: EventRecord, user: UserRecord, photoUrl: (String) -> String): Map<String, Any> {
    val roles = eventRoles.filter { it.eventId == event.id && it.userId == user.id }.map { it.role }
    val photos = event.photoColours.indices.map { photoUrl("${event.id}-${it + 1}.png") }
    return linkedMapOf(
        "id" to event.id,
        "event_type" to event.eventType,
        "event_name" to event.name,
        "tagline" to event.tagline,
        "user_id" to event.userId,
        "cover_photo_url" to photos.firstOrNull().orEmpty(),
        "photo_list_url" to photos,
        "location" to event.location,
        "description" to event.description,
        "organisation_name" to event.organisationName,
        "organisation_address" to event.organisationAddress,
        "contact_person" to event.contactPerson,
        "email" to event.email,
        "mobile_no" to event.mobileNo,
        "how_to_buy_token" to event.howToBuyToken,
        "event_date_json" to event.dates,
        "latlng" to event.latlng,
        "status" to event.status,
        "wallet_balance" to (wallets.find { it.eventId == event.id && it.userId == user.id }?.walletBalance ?: "0.00"),
        "ticket_count" to tickets.count { it.eventId == event.id && it.holderUserId == user.id }.toString(),
        "is_organiser" to yesNo(value = "ORGANISER" in roles),
        "is_distributor" to yesNo(value = "DISTRIBUTOR" in roles),
        "is_merchant" to yesNo(value = "MERCHANT" in roles),
        "is_checker" to yesNo(value = "CHECKER" in roles),
        "is_expired" to yesNo(value = event.hasEnded())
    )
}

/**
 * An event is the user's when they hold a ticket or a wallet of it, or have a part in it.
 */
private fun State.isYours(event: EventRecord, user: UserRecord): Boolean =
    tickets.any { it.eventId == event.id && it.holderUserId == user.id } ||
        wallets.any { it.eventId == event.id && it.userId == user.id } ||
        eventRoles.any { it.eventId == event.id && it.userId == user.id }

/**
 * An event has ended once the day after its last end date has come.
 */
private fun EventRecord.hasEnded(): Boolean {
    val last = dates.maxOfOrNull { it.endDate.ifEmpty { it.startDate } } ?: return false
    return LocalDate.parse(last).isBefore(LocalDate.now())
}

private fun EventRecord.firstDate(): String = dates.minOfOrNull { it.startDate }.orEmpty()

private fun yesNo(value: Boolean): String = if (value) "YES" else "NO"
