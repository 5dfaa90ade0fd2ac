/*
 * Part of the stand-in for the app's PHP JSON backend (see StandInServer): the endpoints of
 * creating an event, each taking user_id and session_token: the starter plans' prices, a ticket
 * event created with the order of its starter plan (unpaid until the SPay wallet pays it), and a
 * token event. The creator becomes the new event's organiser.
 */
package my.com.mellevex.aboveconnect.stubs.server

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import java.math.RoundingMode

fun createEventEndpoints(state: State): Map<String, Endpoint> = mapOf(
    // CreateTicketEventPurchasePlanRequest. The reply is CreateTicketEventPurchasePlanResponse:
    // connection, session_status, user_detail, ticket_price, distributor_price and
    // feature_plan_price (the seeded starter plans, each with the text of its dropdown item).
    "starter_plan_price.php" to { request ->
        state.sessionReply(request = request) { user ->
            put("user_detail", user.detail(token = request.field(name = "session_token")))
            put("ticket_price", state.starterPlans.ticket.map {
                mapOf("ticket_quantity" to it.quantity, "price" to it.price, "dropdown_text" to "${it.quantity} tickets - MYR ${it.price}")
            })
            put("distributor_price", state.starterPlans.distributor.map {
                mapOf("distributor_quantity" to it.quantity, "price" to it.price, "dropdown_text" to "${it.quantity} distributors - MYR ${it.price}")
            })
            put("feature_plan_price", state.starterPlans.feature.map {
                mapOf(
                    "plan_code" to it.planCode,
                    "plan_name" to it.planName,
                    "description" to it.description,
                    "price" to it.price,
                    "dropdown_text" to "${it.planName} - MYR ${it.price}"
                )
            })
        }
    },
    // CreateTicketEventRequest: action SAVE, event_type TICKET, form_data the plans chosen
    // (ticket_quantity, distributor_quantity, feature_plan) and the organisation's and event's
    // fields. Keeps the event (unpublished), the user as its organiser and the plans' order
    // (UNPAID); the reply is CreateTicketEventResponse: connection, session_status, user_detail,
    // save_status (with event_id), checkout_status (the subtotals) and order_status (the order and
    // the data the SPay wallet is handed). A plan not on sale, an empty field or no date is refused.
    "create_event_and_pay.php" to { request ->
        state.sessionReply(request = request) { user ->
            put("user_detail", user.detail(token = request.field(name = "session_token")))
            val form = request.form()
            val ticket = state.starterPlans.ticket.find { it.quantity == form.text(name = "ticket_quantity") }
            val distributor = state.starterPlans.distributor.find { it.quantity == form.text(name = "distributor_quantity") }
            val feature = state.starterPlans.feature.find { it.planCode == form.text(name = "feature_plan") }
            val refusal = when {
                request.field(name = "action") != "SAVE" || request.field(name = "event_type") != "TICKET" ->
                    "The event could not be created."
                ticket == null || distributor == null || feature == null ->
                    "Please choose the ticket, distributor and feature plans."
                else -> form.missing()
            }
            if (refusal != null || ticket == null || distributor == null || feature == null) {
                put("save_status", status(ok = false, message = refusal.orEmpty()) + ("event_id" to ""))
                return@sessionReply
            }
            val event = state.newEvent(form = form, type = "TICKET", user = user)
            val total = listOf(ticket, distributor, feature).sumOf { BigDecimal(it.price) }
            val order = state.newOrder(
                OrderRecord(
                    eventId = event.id,
                    isTopup = "NO",
                    ticketQuantity = ticket.quantity,
                    ticketAmount = ticket.price,
                    distributorQuantity = distributor.quantity,
                    distributorAmount = distributor.price,
                    featureCode = feature.planCode,
                    featureAmount = feature.price,
                    totalAmount = total.setScale(2, RoundingMode.HALF_UP).toPlainString()
                )
            )
            put("save_status", status(ok = true, message = "Your event is created.") + ("event_id" to event.id))
            put(
                "checkout_status",
                status(ok = true, message = "Checked out.") + mapOf(
                    "subtotal_ticket" to order.ticketAmount,
                    "subtotal_distributor" to order.distributorAmount,
                    "subtotal_feature" to order.featureAmount,
                    "total_amount" to order.totalAmount
                )
            )
            put(
                "order_status",
                status(ok = true, message = "Your order is placed.") + mapOf(
                    "order_id" to order.id,
                    "order_date" to order.orderDate,
                    "total_amount" to order.totalAmount,
                    "spay_order_data" to order.paymentData
                )
            )
        }
    },
    // CreateTokenEventRequest: action SAVE, event_type TOKEN, form_data the event (the app's
    // Event). Keeps the event (unpublished) and the user as its organiser; the reply is
    // CreateTokenEventResponse: connection, session_status, user_detail, save_status (with
    // event_id). An empty field or no date is refused.
    "create_event.php" to { request ->
        state.sessionReply(request = request) { user ->
            put("user_detail", user.detail(token = request.field(name = "session_token")))
            val form = request.form()
            val refusal = if (request.field(name = "action") != "SAVE" || request.field(name = "event_type") != "TOKEN") {
                "The event could not be created."
            } else {
                form.missing()
            }
            if (refusal != null) {
                put("save_status", status(ok = false, message = refusal) + ("event_id" to ""))
            } else {
                val event = state.newEvent(form = form, type = "TOKEN", user = user)
                put("save_status", status(ok = true, message = "Your event is created.") + ("event_id" to event.id))
            }
        }
    }
)

/**
 * The starter plans on sale, as the seed gives them.
 */
class StarterPlansRecord(
    val ticket: List<PlanRecord> = emptyList(),
    val distributor: List<PlanRecord> = emptyList(),
    val feature: List<PlanRecord> = emptyList()
)

/**
 * A plan and its price (two decimals): quantity for tickets and distributors, the code and name for
 * a feature plan.
 */
class PlanRecord(
    val quantity: String = "",
    @SerializedName("plan_code")
    val planCode: String = "",
    @SerializedName("plan_name")
    val planName: String = "",
    val description: String = "",
    val price: String = ""
)

private val gson = Gson()

/**
 * The fields an event needs, as create_event_and_pay.php and create_event.php name them.
 */
private val requiredFields = listOf(
    "organisation_name", "organisation_address", "contact_person", "email", "mobile_no",
    "event_name", "tagline", "location", "description"
)

/**
 * Keeps a new unpublished event of the form, with the user as its organiser; its id is one more
 * than the largest numeric id.
 */
private fun State.newEvent(form: JsonObject, type: String, user: UserRecord): EventRecord {
    val event = EventRecord(
        id = ((events.mapNotNull { it.id.toIntOrNull() }.maxOrNull() ?: 100) + 1).toString(),
        eventType = type,
        name = form.text(name = "event_name"),
        tagline = form.text(name = "tagline"),
        userId = user.id,
        location = form.text(name = "location"),
        description = form.text(name = "description"),
        organisationName = form.text(name = "organisation_name"),
        organisationAddress = form.text(name = "organisation_address"),
        contactPerson = form.text(name = "contact_person"),
        email = form.text(name = "email"),
        mobileNo = form.text(name = "mobile_no"),
        howToBuyToken = form.text(name = "how_to_buy_token"),
        dates = form.dates(),
        status = "UNPUBLISHED"
    )
    events.add(event)
    eventRoles.add(EventRoleRecord(eventId = event.id, userId = user.id, role = "ORGANISER"))
    return event
}

/**
 * The refusal for a form with an empty field or no date, or null when it has all.
 */
private fun JsonObject.missing(): String? = when {
    requiredFields.any { text(name = it).isBlank() } -> "Please fill in every organisation and event detail."
    dates().isEmpty() -> "Please add the event's dates."
    else -> null
}

private fun JsonObject.dates(): List<EventDateRecord> =
    get("event_date_json")?.takeIf { it.isJsonArray }?.asJsonArray
        ?.map { gson.fromJson(it, EventDateRecord::class.java) }.orEmpty()

private fun Request.form(): JsonObject =
    body.get("form_data")?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()

/**
 * A string field of the form, "" when absent or null.
 */
private fun JsonObject.text(name: String): String {
    val value = get(name)
    return if (value != null && value.isJsonPrimitive) value.asString.trim() else ""
}
