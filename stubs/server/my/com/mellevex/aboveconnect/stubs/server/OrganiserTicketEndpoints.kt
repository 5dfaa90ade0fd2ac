/*
 * Part of the stand-in for the app's PHP JSON backend (see StandInServer): the endpoints of a
 * ticket event's ticket types and tickets (tags, selling, handing them to distributors) and of a
 * token event's own tokens (handing them to users, their history), each taking user_id,
 * session_token and event_id. Only the event's organiser is answered; anyone else gets an empty
 * reply or a refusal. Requests name tickets by serial number; a ticket not yet sold is AVAILABLE.
 */
package my.com.mellevex.aboveconnect.stubs.server

import com.google.gson.Gson
import com.google.gson.JsonObject
import java.math.BigDecimal

/**
 * photoUrl names where serveEventPhoto answers for a photo's name, e.g. "103-1.png".
 */
fun organiserTicketEndpoints(state: State, photoUrl: (String) -> String): Map<String, Endpoint> = mapOf(
    // OrganiserTicketTypeRequest. The reply is OrganiserTicketTypeResponse: connection,
    // session_status, user_detail, event, ticket_type (the event's ticket types).
    "organiser_ticket_type.php" to { request ->
        state.organiserReply(request = request, photoUrl = photoUrl) { _, event ->
            event?.let { put("ticket_type", state.ticketTypes.filter { it.eventId == event.id }) }
        }
    },
    // OrganiserNewTicketTypeRequest: form_data the ticket type. Keeps it and issues one AVAILABLE
    // ticket for each serial number from first_serial to last_serial, named prefix-0001 and so on.
    // An empty field, a first serial above the last, or a serial number already issued is
    // refused. The reply is OrganiserNewTicketTypeResponse: ..., ticket_insert_status.
    "organiser_ticket_type_insert.php" to { request ->
        state.organiserReply(request = request, photoUrl = photoUrl) { _, event ->
            val form = gson.fromJson(request.form(), TicketTypeRecord::class.java)
            val first = form.firstSerial.toIntOrNull()
            val last = form.lastSerial.toIntOrNull()
            val serialNos = if (first != null && last != null) (first..last).map { serialNo(prefix = form.numberingPrefix, serial = it) } else emptyList()
            val refusal = when {
                event == null -> "You are not this event's organiser."
                listOf(form.typeName, form.numberingPrefix, form.ticketPrice).any { it.isBlank() } || first == null || last == null ->
                    "Please fill in every detail of the ticket type."
                first!! > last!! -> "The first serial number must not be above the last."
                state.tickets.any { it.eventId == event.id && it.serialNo in serialNos } -> "Some of these serial numbers have been issued."
                else -> null
            }
            if (refusal != null) {
                put("ticket_insert_status", status(ok = false, message = refusal))
            } else {
                val type = form.copy(id = nextId(state.ticketTypes.map { it.id }), eventId = event!!.id)
                state.ticketTypes.add(type)
                val now = now()
                serialNos.forEachIndexed { index, serialNo ->
                    state.tickets.add(
                        TicketRecord(
                            id = nextId(state.tickets.map { it.id }),
                            eventId = event.id,
                            eventName = event.name,
                            typeId = type.id,
                            typeName = type.typeName,
                            prefixValue = type.numberingPrefix,
                            serialValue = "%04d".format(first!! + index),
                            serialNo = serialNo,
                            scanningCount = "0",
                            status = "AVAILABLE",
                            createdDate = now
                        )
                    )
                }
                put("ticket_insert_status", status(ok = true, message = "${type.typeName} is created with ${serialNos.size} tickets."))
            }
        }
    },
    // OrganiserUpdateTicketTypeRequest: form_data the ticket type with its id. Keeps its name and
    // price (the serial range stays); an empty one is refused. The reply is
    // OrganiserUpdateTicketTypeResponse: ..., ticket_update_status.
    "organiser_ticket_type_update.php" to { request ->
        state.organiserReply(request = request, photoUrl = photoUrl) { _, event ->
            val form = gson.fromJson(request.form(), TicketTypeRecord::class.java)
            val type = state.ticketTypes.find { it.id == form.id && it.eventId == event?.id }
            if (type == null || form.typeName.isBlank() || form.ticketPrice.isBlank()) {
                put("ticket_update_status", status(ok = false, message = "Please fill in the ticket type's name and price."))
            } else {
                state.ticketTypes[state.ticketTypes.indexOf(type)] = type.copy(typeName = form.typeName, ticketPrice = form.ticketPrice)
                state.tickets.replaceAll { if (it.typeId == type.id) it.copy(typeName = form.typeName) else it }
                put("ticket_update_status", status(ok = true, message = "${form.typeName} is saved."))
            }
        }
    },
    // OrganiserDeleteTicketTypeRequest: ticket_type_id. Removes the type and its tickets; refused
    // once one of them is sold or handed to a distributor. The reply is
    // OrganiserDeleteTicketTypeResponse: ..., ticket_delete_status.
    "organiser_ticket_type_delete.php" to { request ->
        state.organiserReply(request = request, photoUrl = photoUrl) { _, event ->
            val type = state.ticketTypes.find { it.id == request.field(name = "ticket_type_id") && it.eventId == event?.id }
            val tickets = state.tickets.filter { it.typeId == type?.id && it.eventId == event?.id }
            if (type == null || tickets.any { it.status != "AVAILABLE" || it.holderUserId.isNotEmpty() }) {
                put("ticket_delete_status", status(ok = false, message = "This ticket type's tickets have been sold or handed on."))
            } else {
                state.ticketTypes.remove(type)
                state.tickets.removeAll(tickets)
                put("ticket_delete_status", status(ok = true, message = "${type.typeName} is deleted."))
            }
        }
    },
    // OrganiserTableSettingListRequest: type_id and distributor_id ("" for all), view_mode BY_HOLDER
    // or BY_TAG. The reply is OrganiserTableSettingListResponse: ..., dropdown_ticket_type,
    // dropdown_distributor (each led by All), ticket_list (the tickets grouped by holder, or by
    // table tag with "No Tag" for the untagged).
    "organiser_ticket_list.php" to { request ->
        state.organiserReply(request = request, photoUrl = photoUrl) { _, event ->
            if (event != null) {
                val all = listOf(mapOf("id" to "", "text" to "All"))
                put("dropdown_ticket_type", all + state.ticketTypes.filter { it.eventId == event.id }.map { mapOf("id" to it.id, "text" to it.typeName) })
                put("dropdown_distributor", all + state.distributorsOf(eventId = event.id).map { mapOf("id" to it.id, "text" to it.username) })
                val typeId = request.field(name = "type_id")
                val distributorId = request.field(name = "distributor_id")
                val byTag = request.field(name = "view_mode") == "BY_TAG"
                val tickets = state.tickets.filter {
                    it.eventId == event.id && (typeId.isEmpty() || it.typeId == typeId) &&
                        (distributorId.isEmpty() || it.holderUserId == distributorId)
                }
                put(
                    "ticket_list",
                    tickets.sortedBy { it.serialNo }
                        .groupBy { if (byTag) it.tableTag.ifEmpty { "No Tag" } else it.holderUserName.ifEmpty { "Not distributed" } }
                        .map { (grouping, list) -> mapOf("grouping" to grouping, "grouping_ticket_list" to list) }
                )
            }
        }
    },
    // OrganiserTagTicketRequest: tag_name, ticket_list. Gives the tickets the table tag; an empty
    // tag or list is refused. The reply is OrganiserTagTicketResponse: ..., ticket_tagging_status.
    "organiser_ticket_tagging.php" to { request ->
        state.organiserReply(request = request, photoUrl = photoUrl) { _, event ->
            val tag = request.field(name = "tag_name").trim()
            val serialNos = request.list(name = "ticket_list")
            val tickets = state.tickets.filter { it.eventId == event?.id && it.serialNo in serialNos }
            if (tag.isEmpty() || tickets.isEmpty() || tickets.size != serialNos.size) {
                put("ticket_tagging_status", status(ok = false, message = "Please choose the tickets and their table."))
            } else {
                state.tickets.replaceAll { if (it in tickets) it.copy(tableTag = tag) else it }
                put("ticket_tagging_status", status(ok = true, message = "${tickets.size} tickets are at $tag."))
            }
        }
    },
    // OrganiserTicketInfoRequest: ticket_id. The reply is OrganiserTicketInfoResponse: ...,
    // ticket_info.
    "organiser_ticket_view.php" to { request ->
        state.organiserReply(request = request, photoUrl = photoUrl) { _, event ->
            state.tickets.find { it.id == request.field(name = "ticket_id") && it.eventId == event?.id }?.let {
                put("ticket_info", it)
            }
        }
    },
    // OrganiserSellTicketRequest and OrganiserSellTicketInfoRequest: to_user_name (the buyer's user
    // name), ticket_list. The buyer becomes purchaser and holder of the AVAILABLE tickets, which
    // are then SOLD by the organiser. The reply is OrganiserSellTicketResponse: ...,
    // ticket_sell_status.
    "organiser_ticket_sell.php" to { request ->
        state.organiserReply(request = request, photoUrl = photoUrl) { user, event ->
            handOn(state = state, request = request, eventId = event?.id, statusKey = "ticket_sell_status", verb = "sold") { ticket, buyer ->
                ticket.copy(
                    status = "SOLD",
                    sellerUserId = user.id,
                    sellerUserName = user.username,
                    purchaserUserId = buyer.id,
                    purchaserUserFullName = buyer.fullName,
                    holderUserId = buyer.id,
                    holderUserName = buyer.username,
                    soldDatetime = now()
                )
            }
        }
    },
    // OrganiserTransferTicketRequest: to_user_name (a distributor of the event), ticket_list. The
    // distributor becomes the holder of the AVAILABLE tickets. The reply is
    // OrganiserTransferTicketResponse: ..., ticket_transfer_status.
    "organiser_ticket_transfer.php" to { request ->
        state.organiserReply(request = request, photoUrl = photoUrl) { _, event ->
            handOn(state = state, request = request, eventId = event?.id, statusKey = "ticket_transfer_status", verb = "transferred") { ticket, distributor ->
                if (event != null && distributor in state.distributorsOf(eventId = event.id)) {
                    ticket.copy(holderUserId = distributor.id, holderUserName = distributor.username)
                } else {
                    null
                }
            }
        }
    },
    // OrganiserTicketPickerRequest: type_id ("" for all). The reply is
    // OrganiserTicketPickerResponse: ..., dropdown_ticket_type, ticket_picker_list (the AVAILABLE
    // tickets).
    "organiser_ticket_picker_list.php" to { request ->
        state.organiserReply(request = request, photoUrl = photoUrl) { _, event ->
            if (event != null) {
                val typeId = request.field(name = "type_id")
                put("dropdown_ticket_type", state.ticketTypes.filter { it.eventId == event.id }.map { mapOf("id" to it.id, "text" to it.typeName) })
                put(
                    "ticket_picker_list",
                    state.tickets.filter { it.eventId == event.id && it.status == "AVAILABLE" && (typeId.isEmpty() || it.typeId == typeId) }
                        .sortedBy { it.serialNo }
                )
            }
        }
    },
    // OrganiserTransferTokenRequest: to_user_name, token_amount (whole tokens). Moves the tokens
    // from the event's own wallet to the user's wallet of the event and records both sides; an
    // unknown user, no quantity or one above the event's balance is refused. The reply is
    // OrganiserTransferTokenResponse: ..., event, transfer_status (with new_wallet_balance, the
    // event's).
    "wallet_transfer_event_to_user.php" to { request ->
        state.organiserReply(request = request, photoUrl = photoUrl) { user, event ->
            val recipient = state.users.find { it.username == request.field(name = "to_user_name").trim() }
            val amount = tokens(text = request.field(name = "token_amount"))
            val balance = event?.let { state.balance(eventId = it.id, userId = "") } ?: BigDecimal.ZERO
            val refusal = when {
                event == null -> "You are not this event's organiser."
                recipient == null -> "There is no user named ${request.field(name = "to_user_name")}."
                amount == null || amount.signum() <= 0 -> "Please enter a token quantity."
                amount > balance -> "The event's token balance is not enough."
                else -> null
            }
            if (refusal != null) {
                put("transfer_status", mapOf("status" to "NO", "message" to refusal, "new_wallet_balance" to money(balance)))
            } else {
                val received = state.balance(eventId = event!!.id, userId = recipient!!.id)
                state.setBalance(event = event, user = recipient, balance = received + amount!!)
                val index = state.wallets.indexOfFirst { it.eventId == event.id && it.userId == "" }
                state.wallets[index] = state.wallets[index].copy(walletBalance = money(balance - amount), modifiedDate = now(), modifiedBy = user.id)
                state.transactions.add(
                    state.newTransaction(event, recipient, user.id, "TRANSFER", "Received from ${event.name}", amount, received)
                        .copy(createdBy = user.id, modifiedBy = user.id)
                )
                state.transactions.add(
                    state.newTransaction(event, user, recipient.id, "TRANSFER", "Transfer to ${recipient.fullName}", amount.negate(), balance)
                        .copy(userId = "")
                )
                put(
                    "transfer_status",
                    mapOf(
                        "status" to "YES",
                        "message" to "${money(amount)} tokens are sent to ${recipient.fullName}.",
                        "new_wallet_balance" to money(balance - amount)
                    )
                )
            }
        }
    },
    // OrganiserTransactionHistoryRequest. The reply is OrganiserTransactionHistoryResponse: ...,
    // event, wallet_transaction (the event's own token movements, newest first).
    "organiser_view_event_transaction.php" to { request ->
        state.organiserReply(request = request, photoUrl = photoUrl) { _, event ->
            event?.let {
                put(
                    "wallet_transaction",
                    state.transactions.filter { it.eventId == event.id && it.userId == "" }.sortedByDescending { it.createdDate }
                )
            }
        }
    }
)

private val gson = Gson()

/**
 * Answers the organiser of the request's event: user_detail, what fill adds (given the event, or
 * null for anyone else), then the event as the organiser sees it.
 */
private fun State.organiserReply(
    request: Request,
    photoUrl: (String) -> String,
    fill: MutableMap<String, Any>.(user: UserRecord, event: EventRecord?) -> Unit
): Reply = sessionReply(request = request) { user ->
    put("user_detail", user.detail(token = request.field(name = "session_token")))
    val event = organisedEvent(request = request, user = user)
    fill(user, event)
    event?.let { put("event", organiserEventDetail(event = it, user = user, photoUrl = photoUrl)) }
}

/**
 * Gives each ticket of ticket_list to the user named to_user_name as change says, under statusKey;
 * an unknown user, no tickets, a ticket that is not AVAILABLE or that change refuses (null) is
 * refused.
 */
private fun MutableMap<String, Any>.handOn(
    state: State,
    request: Request,
    eventId: String?,
    statusKey: String,
    verb: String,
    change: (TicketRecord, UserRecord) -> TicketRecord?
) {
    val recipient = state.users.find { it.username == request.field(name = "to_user_name").trim() }
    val serialNos = request.list(name = "ticket_list").filter { it.isNotEmpty() }
    val tickets = state.tickets.filter { it.eventId == eventId && it.serialNo in serialNos && it.status == "AVAILABLE" }
    val changed = recipient?.let { tickets.map { ticket -> change(ticket, it) } }.orEmpty()
    if (recipient == null) {
        put(statusKey, status(ok = false, message = "There is no user named ${request.field(name = "to_user_name")}."))
    } else if (tickets.isEmpty() || tickets.size != serialNos.size || changed.any { it == null }) {
        put(statusKey, status(ok = false, message = "These tickets can't be $verb to ${recipient.fullName}."))
    } else {
        tickets.zip(changed).forEach { (ticket, new) -> state.tickets[state.tickets.indexOf(ticket)] = new!! }
        val what = if (tickets.size == 1) "Ticket ${tickets[0].serialNo} is" else "${tickets.size} tickets are"
        put(statusKey, status(ok = true, message = "$what $verb to ${recipient.fullName}."))
    }
}

/**
 * The users who distribute the event's tickets.
 */
private fun State.distributorsOf(eventId: String): List<UserRecord> =
    eventRoles.filter { it.eventId == eventId && it.role == "DISTRIBUTOR" }
        .mapNotNull { role -> users.find { it.id == role.userId } }

private fun serialNo(prefix: String, serial: Int): String = "$prefix-%04d".format(serial)

private fun nextId(ids: List<String>): String = ((ids.mapNotNull { it.toIntOrNull() }.maxOrNull() ?: 0) + 1).toString()

private fun Request.form(): JsonObject =
    body.get("form_data")?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()

/**
 * A list of strings of the body, empty when absent.
 */
private fun Request.list(name: String): List<String> =
    body.get(name)?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asString.trim() }.orEmpty()
