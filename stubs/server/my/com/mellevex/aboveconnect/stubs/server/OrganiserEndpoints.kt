/*
 * Part of the stand-in for the app's PHP JSON backend (see StandInServer): the endpoints of an
 * event's organiser menus (the event with its setup progress, publishing it or not) and of its
 * event and organisation settings, each taking user_id, session_token and event_id. Only the
 * event's organiser is answered; anyone else gets an empty reply or a refusal.
 */
package my.com.mellevex.aboveconnect.stubs.server

import com.google.gson.Gson
import com.google.gson.JsonObject

/**
 * photoUrl names where serveEventPhoto answers for a photo's name, e.g. "103-1.png".
 */
fun organiserEndpoints(state: State, photoUrl: (String) -> String): Map<String, Endpoint> = mapOf(
    // OrganiserTokenMenuRequest and OrganiserTicketMenuRequest. The reply is
    // OrganiserTokenMenuResponse / OrganiserTicketMenuResponse: connection, session_status,
    // user_detail, event (as the organiser sees it, status ACTIVE or INACTIVE), setup_progress
    // (the token menu's stages and the ticket menu's starter plan, see starterPlanProgress) and
    // icon_red_text_hints (none pending).
    "organiser_view_event.php" to { request ->
        state.sessionReply(request = request) { user ->
            put("user_detail", user.detail(token = request.field(name = "session_token")))
            state.organisedEvent(request = request, user = user)?.let { event ->
                put("event", state.organiserEventDetail(event = event, user = user, photoUrl = photoUrl))
                put(
                    "setup_progress",
                    linkedMapOf(
                        "show_incomplete_setup" to "NO",
                        "percentage_bar" to "100",
                        "remark" to "Your event is set up.",
                        "current_stage" to "3",
                        "stage_list" to listOf("Event info", "Organisation info", "Purchase plan")
                    ) + state.starterPlanProgress(event = event)
                )
                put("icon_red_text_hints", emptyMap<String, String>())
            }
        }
    },
    // Organiser{Token,Ticket}ToggleStatusRequest: set_status ACTIVE (published) or INACTIVE. The
    // reply is Organiser{Token,Ticket}ToggleStatusResponse: connection, session_status,
    // user_detail, event, toggle_status.
    "organiser_toggle_status.php" to { request ->
        state.sessionReply(request = request) { user ->
            put("user_detail", user.detail(token = request.field(name = "session_token")))
            val event = state.organisedEvent(request = request, user = user)
            val setStatus = request.field(name = "set_status")
            if (event == null || setStatus !in listOf("ACTIVE", "INACTIVE")) {
                put("toggle_status", status(ok = false, message = "The event's status could not be changed."))
            } else {
                val changed = event.copy(status = if (setStatus == "ACTIVE") "PUBLISHED" else "UNPUBLISHED")
                state.events[state.events.indexOf(event)] = changed
                put("event", state.organiserEventDetail(event = changed, user = user, photoUrl = photoUrl))
                put(
                    "toggle_status",
                    status(ok = true, message = if (setStatus == "ACTIVE") "Your event is published." else "Your event is unpublished.")
                )
            }
        }
    },
    // Organiser{Ticket,Token}EventInfoFormRequest: action VIEW or SAVE, form_data the event. The
    // reply is Organiser{Ticket,Token}EventInfoFormResponse: connection, session_status,
    // user_detail, event_info, and for SAVE save_status. SAVE keeps name, tagline, location,
    // description, how_to_buy_token and event_date_json; an empty name or location, or no date,
    // is refused.
    "organiser_event_info_form.php" to { request ->
        state.sessionReply(request = request) { user ->
            put("user_detail", user.detail(token = request.field(name = "session_token")))
            val event = state.organisedEvent(request = request, user = user)
            if (event != null && request.field(name = "action") == "SAVE") {
                val form = request.formData()
                val dates = form.getAsJsonArray("event_date_json")
                    ?.map { gson.fromJson(it, EventDateRecord::class.java) }
                    .orEmpty()
                val name = form.text(name = "event_name")
                val location = form.text(name = "location")
                if (name.isBlank() || location.isBlank() || dates.isEmpty()) {
                    put("save_status", saveStatus(ok = false, message = "Please fill in the event's name, location and dates.", eventId = event.id))
                } else {
                    state.events[state.events.indexOf(event)] = event.copy(
                        name = name,
                        tagline = form.text(name = "tagline"),
                        location = location,
                        description = form.text(name = "description"),
                        howToBuyToken = form.text(name = "how_to_buy_token"),
                        dates = dates
                    )
                    put("save_status", saveStatus(ok = true, message = "The event's info is saved.", eventId = event.id))
                }
            }
            state.organisedEvent(request = request, user = user)?.let { current ->
                put("event_info", state.organiserEventDetail(event = current, user = user, photoUrl = photoUrl))
            }
            if (event == null && request.field(name = "action") == "SAVE") {
                put("save_status", saveStatus(ok = false, message = "You are not this event's organiser.", eventId = ""))
            }
        }
    },
    // OrganiserInfoFormRequest: action VIEW or SAVE, form_data the event with the organisation's
    // keys. The reply is OrganiserInfoFormResponse: connection, session_status, user_detail,
    // event_info, and for SAVE save_status. SAVE keeps organisation_name, organisation_address,
    // contact_person, email and mobile_no; an empty one is refused.
    "organiser_info_form.php" to { request ->
        state.sessionReply(request = request) { user ->
            put("user_detail", user.detail(token = request.field(name = "session_token")))
            val event = state.organisedEvent(request = request, user = user)
            if (event != null && request.field(name = "action") == "SAVE") {
                val form = request.formData()
                val keys = listOf("organisation_name", "organisation_address", "contact_person", "email", "mobile_no")
                if (keys.any { form.text(name = it).isBlank() }) {
                    put("save_status", saveStatus(ok = false, message = "Please fill in every organisation detail.", eventId = event.id))
                } else {
                    state.events[state.events.indexOf(event)] = event.copy(
                        organisationName = form.text(name = "organisation_name"),
                        organisationAddress = form.text(name = "organisation_address"),
                        contactPerson = form.text(name = "contact_person"),
                        email = form.text(name = "email"),
                        mobileNo = form.text(name = "mobile_no")
                    )
                    put("save_status", saveStatus(ok = true, message = "The organisation's info is saved.", eventId = event.id))
                }
            }
            state.organisedEvent(request = request, user = user)?.let { current ->
                put("event_info", state.organiserEventDetail(event = current, user = user, photoUrl = photoUrl))
            }
            if (event == null && request.field(name = "action") == "SAVE") {
                put("save_status", saveStatus(ok = false, message = "You are not this event's organiser.", eventId = ""))
            }
        }
    }
)

private val gson = Gson()

/**
 * The event of the request's event_id, when the user is its organiser.
 */
fun State.organisedEvent(request: Request, user: UserRecord): EventRecord? {
    val eventId = request.field(name = "event_id")
    val isOrganiser = eventRoles.any { it.eventId == eventId && it.userId == user.id && it.role == "ORGANISER" }
    return if (isOrganiser) events.find { it.id == eventId } else null
}

/**
 * The event as the organiser's screens read it: as on its page, with status ACTIVE for a
 * published event and INACTIVE otherwise, and wallet_balance the event's own tokens.
 */
fun State.organiserEventDetail(event: EventRecord, user: UserRecord, photoUrl: (String) -> String): Map<String, Any> =
    eventDetail(event = event, user = user, photoUrl = photoUrl) +
        ("status" to if (event.status == "PUBLISHED") "ACTIVE" else "INACTIVE") +
        ("wallet_balance" to money(balance(eventId = event.id, userId = "")))

private fun Request.formData(): JsonObject =
    body.get("form_data")?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()

/**
 * A string field of the form, "" when absent or null.
 */
private fun JsonObject.text(name: String): String {
    val value = get(name)
    return if (value != null && value.isJsonPrimitive) value.asString.trim() else ""
}

/**
 * A save_status block as the app's EventSaveStatus reads it.
 */
private fun saveStatus(ok: Boolean, message: String, eventId: String): Map<String, String> =
    status(ok = ok, message = message) + ("event_id" to eventId)
