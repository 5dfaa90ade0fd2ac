/*
 * Part of the stand-in for the app's PHP JSON backend (see StandInServer): a distributor's tickets
 * of a ticket event, each endpoint taking user_id, session_token and event_id: their stock (the
 * tickets they hold and those they sold), one of those tickets, the tickets left to pick from,
 * selling or transferring picked tickets to a user, and the user names to transfer to. Only a
 * distributor of the event is answered; anyone else gets an empty reply or a refusal.
 */
package my.com.mellevex.aboveconnect.stubs.server

/**
 * photoUrl names where serveEventPhoto answers for a photo's name.
 */
fun distributorTicketEndpoints(state: State, photoUrl: (String) -> String): Map<String, Endpoint> = mapOf(
    // DistributorViewTicketRequest. The reply is DistributorViewTicketResponse: connection,
    // session_status, user_detail, event, ticket_summary (available, sold, total) and ticket_list
    // (the caller's stock: held and available, or sold by them).
    "distributor_ticket_list.php" to { request ->
        state.sessionReply(request = request) { user ->
            put("user_detail", user.detail(token = request.field(name = "session_token")))
            state.ticketEvent(request = request, user = user)?.let { event ->
                val stock = state.stock(eventId = event.id, user = user)
                val available = stock.count { it.status == "AVAILABLE" }
                put("event", state.eventDetail(event = event, user = user, photoUrl = photoUrl))
                put(
                    "ticket_summary",
                    mapOf(
                        "available" to available.toString(),
                        "sold" to (stock.size - available).toString(),
                        "total" to stock.size.toString()
                    )
                )
                put("ticket_list", stock)
            }
        }
    },
    // DistributorTicketInfoRequest: ticket_id. The reply is DistributorTicketInfoResponse:
    // connection, session_status, user_detail, event, ticket_info (when it is in the caller's
    // stock).
    "distributor_ticket_view.php" to { request ->
        state.sessionReply(request = request) { user ->
            put("user_detail", user.detail(token = request.field(name = "session_token")))
            state.ticketEvent(request = request, user = user)?.let { event ->
                put("event", state.eventDetail(event = event, user = user, photoUrl = photoUrl))
                state.stock(eventId = event.id, user = user).find { it.id == request.field(name = "ticket_id") }?.let {
                    put("ticket_info", it)
                }
            }
        }
    },
    // DistributorTicketPickerRequest: type_id. The reply is DistributorTicketPickerResponse:
    // connection, session_status, user_detail, event, dropdown_ticket_type (the types of the
    // caller's available tickets) and ticket_picker_list (those of the type, or all of them for
    // an empty type_id).
    "distributor_ticket_picker_list.php" to { request ->
        state.sessionReply(request = request) { user ->
            put("user_detail", user.detail(token = request.field(name = "session_token")))
            state.ticketEvent(request = request, user = user)?.let { event ->
                val available = state.stock(eventId = event.id, user = user).filter { it.status == "AVAILABLE" }
                val typeId = request.field(name = "type_id")
                put("event", state.eventDetail(event = event, user = user, photoUrl = photoUrl))
                put("dropdown_ticket_type", available.distinctBy { it.typeId }.map { mapOf("id" to it.typeId, "text" to it.typeName) })
                put("ticket_picker_list", available.filter { typeId.isEmpty() || it.typeId == typeId })
            }
        }
    },
    // DistributorSellTicketRequest (and DistributorSellTicketInfoRequest): to_user_name,
    // ticket_list (serial numbers). The buyer becomes purchaser and holder of each ticket, sold by
    // the caller. The reply is DistributorSellTicketResponse: connection, session_status,
    // user_detail, ticket_sell_status.
    "distributor_ticket_sell.php" to { request ->
        state.sessionReply(request = request) { user ->
            put("user_detail", user.detail(token = request.field(name = "session_token")))
            put("ticket_sell_status", state.handOver(request = request, user = user, sell = true))
        }
    },
    // DistributorTransferTicketRequest: to_user_name, ticket_list (serial numbers). The recipient
    // becomes the holder of each ticket, still available. The reply is
    // DistributorTransferTicketResponse: connection, session_status, user_detail,
    // ticket_transfer_status.
    "distributor_ticket_transfer.php" to { request ->
        state.sessionReply(request = request) { user ->
            put("user_detail", user.detail(token = request.field(name = "session_token")))
            put("ticket_transfer_status", state.handOver(request = request, user = user, sell = false))
        }
    },
    // DistributorAutoCompleteTransferListRequest and the organiser's one. The reply is
    // Distributor/OrganiserAutoCompleteTransferListResponse: connection, session_status,
    // user_detail, transfer_list (the event's distributors but the caller, by user name).
    "auto_complete_transfer_list.php" to { request ->
        state.sessionReply(request = request) { user ->
            put("user_detail", user.detail(token = request.field(name = "session_token")))
            put(
                "transfer_list",
                state.distributorUsers(eventId = request.field(name = "event_id")).filter { it.id != user.id }
                    .map { mapOf("user_id" to it.id, "full_name" to it.fullName, "user_name" to it.username) }
            )
        }
    }
)

/**
 * The request's ticket event when the user distributes it.
 */
private fun State.ticketEvent(request: Request, user: UserRecord): EventRecord? =
    events.find { it.id == request.field(name = "event_id") && it.eventType == "TICKET" }
        ?.takeIf { event -> distributorUsers(eventId = event.id).any { it.id == user.id } }

/**
 * The distributor's tickets of the event: those they hold and have not sold, and those they sold.
 */
private fun State.stock(eventId: String, user: UserRecord): List<TicketRecord> =
    tickets.filter {
        it.eventId == eventId &&
            ((it.holderUserId == user.id && it.status == "AVAILABLE") || (it.sellerUserId == user.id && it.status == "SOLD"))
    }

/**
 * Sells or transfers the request's tickets to the user it names; every ticket must be one the
 * caller holds, available. The status block says what was done or why nothing was.
 */
private fun State.handOver(request: Request, user: UserRecord, sell: Boolean): Map<String, String> {
    val event = ticketEvent(request = request, user = user)
    val list = request.body.get("ticket_list")
    val serials = if (list != null && list.isJsonArray) list.asJsonArray.map { it.asString }.filter { it.isNotEmpty() } else emptyList()
    val picked = serials.mapNotNull { serial ->
        tickets.find { it.eventId == event?.id && it.serialNo == serial && it.holderUserId == user.id && it.status == "AVAILABLE" }
    }
    val toUserName = request.field(name = "to_user_name").trim()
    val recipient = users.find { it.username.equals(toUserName, ignoreCase = true) }
    val refusal = when {
        event == null -> "You do not distribute this event's tickets."
        serials.isEmpty() -> "Please pick the tickets first."
        picked.size != serials.size -> "You do not hold every ticket picked."
        recipient == null -> "No user has the user name $toUserName."
        recipient.id == user.id -> "You already hold these tickets."
        else -> null
    }
    if (refusal != null) {
        return status(ok = false, message = refusal)
    }
    picked.forEach { ticket ->
        tickets[tickets.indexOf(ticket)] = if (sell) {
            ticket.copy(
                status = "SOLD",
                sellerUserId = user.id,
                sellerUserName = user.username,
                purchaserUserId = recipient!!.id,
                purchaserUserFullName = recipient.fullName,
                holderUserId = recipient.id,
                holderUserName = recipient.username,
                soldDatetime = now()
            )
        } else {
            ticket.copy(holderUserId = recipient!!.id, holderUserName = recipient.username)
        }
    }
    val done = if (sell) "sold" else "transferred"
    return status(ok = true, message = "${picked.size} ticket(s) $done to ${recipient!!.fullName}.")
}
