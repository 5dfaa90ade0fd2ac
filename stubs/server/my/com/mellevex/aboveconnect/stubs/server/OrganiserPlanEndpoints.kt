/*
 * Part of the stand-in for the app's PHP JSON backend (see StandInServer): the endpoints of an
 * organiser's event photos, plans and orders (quotas, prices, checkout, order history, paying an
 * order again, its SPay status) and the reports page, each taking user_id, session_token and
 * event_id (or order_id). Only the event's organiser is answered. An order is paid only when the
 * SPay wallet has been paid for it (State.spayPayments), which this server never adds to.
 */
package my.com.mellevex.aboveconnect.stubs.server

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import java.math.RoundingMode
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Base64
import java.util.UUID

/**
 * photoUrl names where serveEventPhoto answers for a photo's name, e.g. "104-1.png".
 */
fun organiserPlanEndpoints(state: State, photoUrl: (String) -> String): Map<String, Endpoint> = mapOf(
    // OrganiserUploadPhotoRequest: action UPLOAD, form_data.file_data the photo in base64. The
    // photo is kept in uploads and added to the event's photos. The reply is
    // OrganiserUploadPhotoResponse: connection, session_status, user_detail, event, upload_status.
    "organiser_photo_upload.php" to { request ->
        state.photoReply(request = request, photoUrl = photoUrl) { event ->
            val data = request.body.get("form_data")?.takeIf { it.isJsonObject }?.asJsonObject?.text(name = "file_data")
            val bytes = data?.let { runCatching { Base64.getMimeDecoder().decode(it) }.getOrNull() }
            if (request.field(name = "action") != "UPLOAD" || bytes == null || bytes.isEmpty()) {
                status(ok = false, message = "The photo could not be read.")
            } else {
                val name = "event-${event.id}-${UUID.randomUUID().toString().take(8)}.jpg"
                uploads[name] = bytes
                events[events.indexOf(event)] = event.copy(photoColours = event.photoColours + name)
                status(ok = true, message = "The photo has been uploaded.")
            }
        }
    },
    // OrganiserMarkPhotoRequest: action MARK, file_url one of the event's photo URLs. That photo
    // becomes the first, the cover. The reply is OrganiserMarkPhotoResponse.
    "organiser_photo_mark_as_cover.php" to { request ->
        state.photoReply(request = request, photoUrl = photoUrl) { event ->
            val index = event.photoIndex(url = request.field(name = "file_url"))
            if (request.field(name = "action") != "MARK" || index == null) {
                status(ok = false, message = "The event has no such photo.")
            } else {
                val photos = event.photoColours.toMutableList()
                photos.add(0, photos.removeAt(index))
                events[events.indexOf(event)] = event.copy(photoColours = photos)
                status(ok = true, message = "The photo is now the event's cover.")
            }
        }
    },
    // OrganiserRemovePhotoRequest: action REMOVE, file_url one of the event's photo URLs. The
    // reply is OrganiserRemovePhotoResponse.
    "organiser_photo_remove.php" to { request ->
        state.photoReply(request = request, photoUrl = photoUrl) { event ->
            val index = event.photoIndex(url = request.field(name = "file_url"))
            if (request.field(name = "action") != "REMOVE" || index == null) {
                status(ok = false, message = "The event has no such photo.")
            } else {
                events[events.indexOf(event)] = event.copy(photoColours = event.photoColours.filterIndexed { i, _ -> i != index })
                status(ok = true, message = "The photo has been removed.")
            }
        }
    },
    // Organiser{Ticket,Token}QuotaRequest. The reply is Organiser{Ticket,Token}QuotaResponse:
    // connection, session_status, user_detail, event, purchased (what the paid orders bought, less
    // what is in use: tickets issued, tokens in wallets and merchants' takings, distributors and
    // merchants taken on).
    "organiser_view_event_purchased.php" to { request ->
        state.organiserReply(request = request, photoUrl = photoUrl) { event ->
            val paid = state.orders.filter { it.eventId == event.id && it.paymentStatus == "PAID" }
            val tickets = paid.sumOf { it.ticketQuantity.toIntOrZero() }
            val tokens = paid.sumOf { it.tokenQuantity.toIntOrZero() }
            val distributors = paid.sumOf { it.distributorQuantity.toIntOrZero() }
            val merchants = paid.sumOf { it.merchantQuantity.toIntOrZero() }
            val ticketsIssued = state.tickets.count { it.eventId == event.id }
            val tokensIssued = state.wallets.filter { it.eventId == event.id }.sumOf { it.walletBalance.toBigDecimal() } +
                state.merchants.filter { it.eventId == event.id }.sumOf { it.sales.toBigDecimal() }
            val distributorsTaken = state.eventRoles.count { it.eventId == event.id && it.role == "DISTRIBUTOR" }
            val merchantsTaken = state.eventRoles.count { it.eventId == event.id && it.role == "MERCHANT" }
            val remainingTokens = BigDecimal(tokens).subtract(tokensIssued).setScale(0, RoundingMode.DOWN)
            put(
                "purchased",
                mapOf(
                    "display_remaining_ticket" to "${tickets - ticketsIssued} of $tickets",
                    "display_remaining_token" to "$remainingTokens of $tokens",
                    "display_purchased_distributor" to "$distributorsTaken of $distributors",
                    "display_purchased_merchant" to "$merchantsTaken of $merchants",
                    "remaining_ticket" to (tickets - ticketsIssued).toString(),
                    "remaining_token" to remainingTokens.toString(),
                    "remaining_distributor" to (distributors - distributorsTaken).toString(),
                    "remaining_merchant" to (merchants - merchantsTaken).toString()
                )
            )
        }
    },
    // OrganiserPurchasePlanRequest. The reply is OrganiserPurchasePlanResponse: connection,
    // session_status, user_detail, event and the price lists for the event's type (tickets or
    // tokens and merchants, distributors and features).
    "organiser_plan_price.php" to { request ->
        state.organiserReply(request = request, photoUrl = photoUrl) { event ->
            plansFor(event = event).forEach { (kind, plans) ->
                put(
                    if (kind == "feature") "feature_plan_price" else "${kind}_price",
                    plans.map { plan ->
                        if (kind == "feature") {
                            mapOf("plan_code" to plan.code, "plan_name" to plan.text, "description" to plan.text, "price" to plan.price, "dropdown_text" to "${plan.text} - MYR ${plan.price}")
                        } else {
                            mapOf("${kind}_quantity" to plan.code, "price" to plan.price, "dropdown_text" to "${plan.code} ${plan.text} - MYR ${plan.price}")
                        }
                    }
                )
            }
        }
    },
    // OrganiserCheckoutConfirmationRequest: purchase, the chosen quantities and feature plan code
    // ("" or "0" for none). The reply is OrganiserCheckoutConfirmationResponse:
    // checkout_confirmation with the subtotals and total, or a refusal.
    "organiser_checkout_confirmation.php" to { request ->
        state.organiserReply(request = request, photoUrl = photoUrl) { event ->
            put("checkout_confirmation", checkout(event = event, purchase = request.purchase()))
        }
    },
    // OrganiserGenerateOrderRequest: as the checkout. An accepted purchase becomes an unpaid
    // top-up order. The reply is OrganiserGenerateOrderResponse: checkout_confirmation and
    // order_document (the order, its total and the data the SPay wallet takes).
    "organiser_checkout_generate_order.php" to { request ->
        state.organiserReply(request = request, photoUrl = photoUrl) { event ->
            val checkout = checkout(event = event, purchase = request.purchase())
            put("checkout_confirmation", checkout)
            if (checkout["status"] != "YES") {
                put("order_document", status(ok = false, message = checkout.getValue("message")))
            } else {
                val purchase = request.purchase()
                val plans = plansFor(event = event)
                val order = state.newOrder(
                    OrderRecord(
                        eventId = event.id,
                        isTopup = "YES",
                        tokenQuantity = purchase.quantity(kind = "token"),
                        tokenAmount = plans.price(kind = "token", code = purchase.quantity(kind = "token")),
                        ticketQuantity = purchase.quantity(kind = "ticket"),
                        ticketAmount = plans.price(kind = "ticket", code = purchase.quantity(kind = "ticket")),
                        distributorQuantity = purchase.quantity(kind = "distributor"),
                        distributorAmount = plans.price(kind = "distributor", code = purchase.quantity(kind = "distributor")),
                        merchantQuantity = purchase.quantity(kind = "merchant"),
                        merchantAmount = plans.price(kind = "merchant", code = purchase.quantity(kind = "merchant")),
                        featureCode = purchase.text(name = "feature_plan"),
                        featureAmount = plans.price(kind = "feature", code = purchase.text(name = "feature_plan")),
                        totalAmount = checkout.getValue("total_amount")
                    )
                )
                put(
                    "order_document",
                    status(ok = true, message = "Your order has been placed.") + mapOf(
                        "order_id" to order.id,
                        "order_date" to order.orderDate,
                        "eventTransaction" to order.detail(event = event),
                        "total_amount" to order.totalAmount,
                        "spay_order_data" to order.paymentData
                    )
                )
            }
        }
    },
    // OrganiserHistoryRequest. The reply is OrganiserHistoryResponse: connection, session_status,
    // user_detail, event, purchased_history (the event's orders, newest first).
    "organiser_view_event_purchased_history.php" to { request ->
        state.organiserReply(request = request, photoUrl = photoUrl) { event ->
            put(
                "purchased_history",
                state.orders.filter { it.eventId == event.id && it.status == "ACTIVE" }
                    .sortedByDescending { it.createdDate }
                    .map { it.detail(event = event) }
            )
        }
    },
    // SPAYRepeatOrderRequest: event_id, order_id, an unpaid order of the event. It is replaced by
    // a new order with new SPay data. The reply is SPAYRepeatOrderResponse: connection,
    // session_status, user_detail, event, repeat_order_payment.
    "organiser_repeat_order_payment.php" to { request ->
        state.organiserReply(request = request, photoUrl = photoUrl) { event ->
            val order = state.orders.find { it.id == request.field(name = "order_id") && it.eventId == event.id && it.status == "ACTIVE" }
            val repeat = when {
                order == null -> status(ok = false, message = "The event has no such order.")
                order.paymentStatus == "PAID" -> status(ok = false, message = "This order has been paid.")
                else -> {
                    state.orders[state.orders.indexOf(order)] = order.copy(status = "REPLACED")
                    val again = state.newOrder(order.copy(id = ""))
                    status(ok = true, message = "Your order is ready for payment.") +
                        mapOf("new_order_id" to again.id, "spay_order_data" to again.paymentData)
                }
            }
            put("repeat_order_payment", repeat)
        }
    },
    // SPAYCheckOrderRequest: order_id, an order of an event the user organises. The order is paid
    // once the SPay wallet has been paid for its data. The reply is SPAYCheckOrderResponse:
    // connection, session_status, user_detail, spay_status.
    "organiser_check_spay_status.php" to { request ->
        state.sessionReply(request = request) { user ->
            put("user_detail", user.detail(token = request.field(name = "session_token")))
            state.settlePayments()
            val order = state.orders.find { order ->
                order.id == request.field(name = "order_id") &&
                    state.eventRoles.any { it.eventId == order.eventId && it.userId == user.id && it.role == "ORGANISER" }
            }
            put(
                "spay_status",
                when {
                    order == null -> status(ok = false, message = "There is no such order.")
                    order.paymentStatus == "PAID" -> status(ok = true, message = "Your payment of MYR ${order.totalAmount} is received.")
                    else -> status(ok = false, message = "Your payment has not been received.")
                }
            )
        }
    },
    // The organiser's reports page, opened in the WebView with u (user id), s (session token) and
    // e (event id) in the query.
    "html_organiser_report_menu.php" to { request ->
        val text = run {
            val user = state.sessionUser(userId = request.query["u"].orEmpty(), sessionToken = request.query["s"].orEmpty())
            val event = state.events.find { it.id == request.query["e"] }
            when {
                user == null -> "<p>Your session has expired. Please log in again.</p>"
                event == null || state.eventRoles.none { it.eventId == event.id && it.userId == user.id && it.role == "ORGANISER" } ->
                    "<p>You are not this event's organiser.</p>"
                else -> "<h1>${event.name}</h1><ul>" +
                    "<li>Tickets issued: ${state.tickets.count { it.eventId == event.id }}</li>" +
                    "<li>Distributors: ${state.eventRoles.count { it.eventId == event.id && it.role == "DISTRIBUTOR" }}</li>" +
                    "<li>Orders paid: ${state.orders.count { it.eventId == event.id && it.paymentStatus == "PAID" }}</li></ul>"
            }
        }
        Reply.html(text = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Reports</title></head><body>$text</body></html>")
    }
)

/**
 * A plan order of an event, with the keys of the app's EventTransaction (amounts with two
 * decimals); payment_data is the order's data that the SPay wallet takes. is_topup is NO for the
 * starter plan bought with the event; status is REPLACED once the order has been placed again.
 */
data class OrderRecord(
    val id: String = "",
    @SerializedName("event_id")
    val eventId: String = "",
    @SerializedName("order_date")
    val orderDate: String = "",
    @SerializedName("plan_token_quantity")
    val tokenQuantity: String = "",
    @SerializedName("plan_token_amount")
    val tokenAmount: String = "",
    @SerializedName("plan_ticket_quantity")
    val ticketQuantity: String = "",
    @SerializedName("plan_ticket_amount")
    val ticketAmount: String = "",
    @SerializedName("plan_distributor_quantity")
    val distributorQuantity: String = "",
    @SerializedName("plan_distributor_amount")
    val distributorAmount: String = "",
    @SerializedName("plan_merchant_quantity")
    val merchantQuantity: String = "",
    @SerializedName("plan_merchant_amount")
    val merchantAmount: String = "",
    @SerializedName("plan_feature_code")
    val featureCode: String = "",
    @SerializedName("plan_feature_amount")
    val featureAmount: String = "",
    @SerializedName("total_amount")
    val totalAmount: String = "",
    @SerializedName("is_topup")
    val isTopup: String = "",
    @SerializedName("payment_status")
    val paymentStatus: String = "",
    @SerializedName("payment_mode")
    val paymentMode: String = "",
    @SerializedName("payment_reference_no")
    val paymentReferenceNo: String = "",
    @SerializedName("payment_data")
    val paymentData: String = "",
    val status: String = "",
    @SerializedName("created_date")
    val createdDate: String = ""
)

/**
 * The ticket menu's part of setup_progress: while the event's starter plan order is unpaid, the
 * order to pay again and what it costs.
 */
fun State.starterPlanProgress(event: EventRecord): Map<String, String> {
    settlePayments()
    val unpaid = orders.lastOrNull {
        it.eventId == event.id && it.isTopup == "NO" && it.status == "ACTIVE" && it.paymentStatus != "PAID"
    }
    return linkedMapOf(
        "is_starter_plan_purchased" to if (unpaid == null) "YES" else "NO",
        "order_id_repeat" to unpaid?.id.orEmpty(),
        "subtotal_ticket" to unpaid?.ticketAmount.orEmpty(),
        "subtotal_distributor" to unpaid?.distributorAmount.orEmpty(),
        "subtotal_feature" to unpaid?.featureAmount.orEmpty(),
        "order_amount_to_pay" to unpaid?.totalAmount?.let { "MYR $it" }.orEmpty(),
        "hint_message" to if (unpaid == null) "" else "Pay the starter plan to open the event's menu."
    )
}

private val gson = Gson()

private val timestamp = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

/**
 * Marks paid each order whose data the SPay wallet has been paid for.
 */
private fun State.settlePayments() {
    orders.replaceAll { order ->
        if (order.paymentStatus == "PAID" || order.paymentData !in spayPayments) {
            order
        } else {
            order.copy(paymentStatus = "PAID", paymentMode = "SPAY", paymentReferenceNo = "SP${order.id.padStart(8, '0')}")
        }
    }
}

/**
 * Adds the order as a new unpaid order of today, with its own id and SPay data.
 */
fun State.newOrder(order: OrderRecord): OrderRecord {
    val id = ((orders.mapNotNull { it.id.toIntOrNull() }.maxOrNull() ?: 0) + 1).toString()
    val now = LocalDateTime.now()
    val placed = order.copy(
        id = id,
        orderDate = now.toLocalDate().toString(),
        paymentStatus = "UNPAID",
        paymentMode = "",
        paymentReferenceNo = "",
        paymentData = "SPAY-ORDER-$id-${UUID.randomUUID().toString().take(8)}",
        status = "ACTIVE",
        createdDate = now.format(timestamp)
    )
    orders.add(placed)
    return placed
}

/**
 * The order as the app's EventTransaction reads it.
 */
private fun OrderRecord.detail(event: EventRecord): JsonObject =
    gson.toJsonTree(this).asJsonObject.apply {
        addProperty("event_name", event.name)
        addProperty("tagline", event.tagline)
    }

/**
 * A plan on sale: code is the quantity (or a feature plan's code), text what is bought, price
 * in MYR with two decimals.
 */
private class Plan(val code: String, val text: String, val price: String)

private val ticketPlans = listOf(Plan("100", "tickets", "50.00"), Plan("200", "tickets", "90.00"), Plan("500", "tickets", "200.00"))
private val tokenPlans = listOf(Plan("1000", "tokens", "50.00"), Plan("5000", "tokens", "200.00"))
private val distributorPlans = listOf(Plan("5", "distributors", "25.00"), Plan("10", "distributors", "45.00"))
private val merchantPlans = listOf(Plan("5", "merchants", "25.00"), Plan("10", "merchants", "45.00"))
private val featurePlans = listOf(Plan("HIGHLIGHT", "Highlighted on Home", "30.00"))

/**
 * The plans an event can buy, by kind: tickets for a ticket event, tokens and merchants for a
 * token event.
 */
private fun plansFor(event: EventRecord): Map<String, List<Plan>> =
    if (event.eventType == "TICKET") {
        linkedMapOf("ticket" to ticketPlans, "distributor" to distributorPlans, "feature" to featurePlans)
    } else {
        linkedMapOf("token" to tokenPlans, "distributor" to distributorPlans, "merchant" to merchantPlans, "feature" to featurePlans)
    }

private fun Map<String, List<Plan>>.price(kind: String, code: String): String =
    get(kind)?.find { it.code == code }?.price ?: if (code.isEmpty()) "" else "0.00"

/**
 * The checkout_confirmation block: each chosen quantity must be one of the event's plans, and
 * at least one must be chosen.
 */
private fun checkout(event: EventRecord, purchase: JsonObject): Map<String, String> {
    val plans = plansFor(event = event)
    val chosen = listOf("token", "ticket", "distributor", "merchant").associateWith { purchase.quantity(kind = it) } +
        ("feature" to purchase.text(name = "feature_plan"))
    val unknown = chosen.any { (kind, code) -> code.isNotEmpty() && plans[kind]?.none { it.code == code } != false }
    if (chosen.values.all { it.isEmpty() }) {
        return status(ok = false, message = "Please choose a plan.")
    }
    if (unknown) {
        return status(ok = false, message = "The event has no such plan.")
    }
    val subtotals = chosen.mapValues { (kind, code) -> plans[kind]?.find { it.code == code }?.price?.toBigDecimal() ?: BigDecimal.ZERO }
    val total = subtotals.values.fold(BigDecimal.ZERO, BigDecimal::add).setScale(2)
    return status(ok = true, message = "Please confirm your order for ${event.name}.") +
        subtotals.map { (kind, amount) -> "subtotal_$kind" to "MYR ${amount.setScale(2)}" } +
        ("total_amount" to "$total")
}

private fun Request.purchase(): JsonObject =
    body.get("purchase")?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()

private fun JsonObject.text(name: String): String {
    val value = get(name)
    return if (value != null && value.isJsonPrimitive) value.asString.trim() else ""
}

/**
 * A chosen quantity of the purchase, "" when none ("0" stands for none too).
 */
private fun JsonObject.quantity(kind: String): String = text(name = "${kind}_quantity").takeIf { it != "0" }.orEmpty()

private fun String.toIntOrZero(): Int = toIntOrNull() ?: 0

/**
 * The event's index in photo_colours of a photo URL as eventDetail names it, e.g. ".../104-2.png".
 */
private fun EventRecord.photoIndex(url: String): Int? {
    val name = url.substringAfterLast("/").removeSuffix(".png")
    val index = name.substringAfterLast("-").toIntOrNull()?.minus(1)
    return index?.takeIf { name.substringBeforeLast("-") == id && it in photoColours.indices }
}

/**
 * The event of the request's event_id, when the user is its organiser.
 */
private fun State.organisedEventOf(request: Request, user: UserRecord): EventRecord? {
    val eventId = request.field(name = "event_id")
    val isOrganiser = eventRoles.any { it.eventId == eventId && it.userId == user.id && it.role == "ORGANISER" }
    return if (isOrganiser) events.find { it.id == eventId } else null
}

/**
 * Answers for the organiser's event: user_detail, what fill adds, then the event as it is after.
 */
private fun State.organiserReply(
    request: Request,
    photoUrl: (String) -> String,
    fill: MutableMap<String, Any>.(EventRecord) -> Unit
): Reply = sessionReply(request = request) { user ->
    put("user_detail", user.detail(token = request.field(name = "session_token")))
    settlePayments()
    organisedEventOf(request = request, user = user)?.let { event ->
        fill(event)
        events.find { it.id == event.id }?.let { put("event", eventDetail(event = it, user = user, photoUrl = photoUrl)) }
    }
}

/**
 * Answers a photo endpoint: upload_status from change, or a refusal for anyone but the organiser.
 */
private fun State.photoReply(
    request: Request,
    photoUrl: (String) -> String,
    change: State.(EventRecord) -> Map<String, String>
): Reply = sessionReply(request = request) { user ->
    put("user_detail", user.detail(token = request.field(name = "session_token")))
    val event = organisedEventOf(request = request, user = user)
    put("upload_status", if (event == null) status(ok = false, message = "You are not this event's organiser.") else change(event))
    events.find { it.id == event?.id }?.let { put("event", eventDetail(event = it, user = user, photoUrl = photoUrl)) }
}
