/*
 * Part of the stand-in for the app's PHP JSON backend (see StandInServer): the events of a user's
 * menus (the list the Profile's menu cards open), the merchant's menu, QR code, info form, sales
 * and report page, and the ticket checker's event, scan, ticket and scan log. Each takes user_id
 * and session_token (the report page u and s); only a merchant or checker of the event is
 * answered, anyone else gets an empty reply or a refusal.
 */
package my.com.mellevex.aboveconnect.stubs.server

import com.google.gson.JsonObject
import java.math.BigDecimal

/**
 * photoUrl names where an event photo is served (as for eventEndpoints); qrCodeUrl where a QR code
 * picture that holds the given code is served (a merchant's QR holds its code).
 */
fun merchantCheckerEndpoints(
    state: State,
    photoUrl: (String) -> String,
    qrCodeUrl: (code: String) -> String
): Map<String, Endpoint> = mapOf(
    // SelectEventRequest. The reply is SelectEventResponse: connection, session_status,
    // user_detail, events_list_as_organiser, events_list_as_distributor, events_list_as_merchant
    // (the events the user has that part in).
    "select_event.php" to { request ->
        state.sessionReply(request = request) { user ->
            put("user_detail", user.detail(token = request.field(name = "session_token")))
            listOf("ORGANISER", "DISTRIBUTOR", "MERCHANT").forEach { role ->
                put(
                    "events_list_as_" + role.lowercase(),
                    state.eventsWithRole(user = user, role = role)
                        .map { state.eventDetail(event = it, user = user, photoUrl = photoUrl) }
                )
            }
        }
    },
    // MerchantMenuRequest: event_id. The reply is MerchantMenuResponse: connection,
    // session_status, user_detail, event (with the merchant's QR code), other_event_list (the
    // user's other events as merchant).
    "merchant_view_event.php" to { request ->
        state.sessionReply(request = request) { user ->
            put("user_detail", user.detail(token = request.field(name = "session_token")))
            state.merchantOf(request = request, user = user)?.let { merchant ->
                val event = state.events.first { it.id == merchant.eventId }
                put("event", state.merchantEventDetail(event = event, merchant = merchant, user = user, photoUrl = photoUrl, qrCodeUrl = qrCodeUrl))
                put(
                    "other_event_list",
                    state.eventsWithRole(user = user, role = "MERCHANT").filter { it.id != event.id }
                        .map { state.eventDetail(event = it, user = user, photoUrl = photoUrl) }
                )
            }
        }
    },
    // MerchantInfoFormRequest and MerchantQRCodeRequest: event_id, action VIEW or SAVE, form_data
    // (the Merchant's keys, for SAVE). SAVE keeps the form when every field is filled. The reply is
    // MerchantInfoFormResponse: connection, session_status, user_detail, event, merchant_info,
    // save_status (SAVE only).
    "merchant_info_form.php" to { request ->
        state.sessionReply(request = request) { user ->
            put("user_detail", user.detail(token = request.field(name = "session_token")))
            val merchant = state.merchantOf(request = request, user = user)
            val action = request.field(name = "action")
            if (merchant != null && action == "SAVE") {
                val form = request.body.get("form_data")?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
                val fields = MERCHANT_FORM_FIELDS.associateWith { form.text(name = it) }
                if (fields.values.any { it.isEmpty() }) {
                    put("save_status", status(ok = false, message = "Please fill in every field."))
                } else {
                    state.merchantForms.removeAll { it.eventId == merchant.eventId && it.userId == user.id }
                    state.merchantForms.add(
                        merchantForm(eventId = merchant.eventId, userId = user.id, fields = fields, status = "APPROVED")
                    )
                    // The payer sees the merchant under its new name.
                    state.merchants[state.merchants.indexOf(merchant)] =
                        merchant.copy(organisationName = fields.getValue("organisation_name"))
                    put("save_status", status(ok = true, message = "Your merchant info has been saved."))
                }
            } else if (merchant == null && action == "SAVE") {
                put("save_status", status(ok = false, message = "You are not a merchant of this event."))
            }
            state.merchantOf(request = request, user = user)?.let { current ->
                val event = state.events.first { it.id == current.eventId }
                put("event", state.merchantEventDetail(event = event, merchant = current, user = user, photoUrl = photoUrl, qrCodeUrl = qrCodeUrl))
                put("merchant_info", state.merchantInfo(merchant = current, user = user))
            }
        }
    },
    // MerchantHistoryRequest: event_id. The reply is MerchantHistoryResponse: connection,
    // session_status, user_detail, event, sales_value (token_sales_amount), wallet_balance
    // (wallet_balance_personal, the merchant's own wallet of the event), sales_transaction (the
    // payments made to the merchant, newest first, as the app's MerchantTransaction reads them).
    "merchant_view_sales.php" to { request ->
        state.sessionReply(request = request) { user ->
            put("user_detail", user.detail(token = request.field(name = "session_token")))
            state.merchantOf(request = request, user = user)?.let { merchant ->
                val event = state.events.first { it.id == merchant.eventId }
                put("event", state.merchantEventDetail(event = event, merchant = merchant, user = user, photoUrl = photoUrl, qrCodeUrl = qrCodeUrl))
                put("sales_value", mapOf("token_sales_amount" to merchant.sales.ifEmpty { "0.00" }))
                put(
                    "wallet_balance",
                    mapOf(
                        "wallet_balance_personal" to
                            (state.wallets.find { it.eventId == event.id && it.userId == user.id }?.walletBalance ?: "0.00")
                    )
                )
                put(
                    "sales_transaction",
                    state.payments(merchant = merchant).sortedByDescending { it.createdDate }.map { payment ->
                        linkedMapOf(
                            "id" to payment.id,
                            "event_id" to payment.eventId,
                            "event_name" to payment.eventName,
                            "tagline" to payment.tagline,
                            "merchant_id" to merchant.userId,
                            "user_id" to payment.userId,
                            "transaction_date" to payment.transactionDate,
                            "description" to "Received from " +
                                (state.users.find { it.id == payment.userId }?.fullName ?: payment.userId),
                            "reference_no" to payment.referenceNo,
                            "amount" to money(value = BigDecimal(payment.amount).negate()),
                            "created_date" to payment.createdDate,
                            "created_by" to payment.createdBy,
                            "modified_date" to payment.modifiedDate,
                            "modified_by" to payment.modifiedBy
                        )
                    }
                )
            }
        }
    },
    // The merchant's reports, opened in the WebView with u (user id), s (session token) and e
    // (event id): the merchant's token sales and payments of the event.
    "html_merchant_report_menu.php" to { request ->
        val user = state.sessionUser(userId = request.query["u"].orEmpty(), sessionToken = request.query["s"].orEmpty())
        val merchant = user?.let { state.merchants.find { m -> m.eventId == request.query["e"] && m.userId == it.id } }
        val body = when {
            user == null -> "<p>Your session has expired. Please log in again.</p>"
            merchant == null -> "<p>You are not a merchant of this event.</p>"
            else -> "<h1>${merchant.organisationName}</h1>\n<p>Token sales: ${merchant.sales.ifEmpty { "0.00" }}</p>\n" +
                "<p>Payments: ${state.payments(merchant = merchant).size}</p>"
        }
        Reply.html(
            text = "<!DOCTYPE html>\n<html>\n<head>\n<meta charset=\"utf-8\">\n" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">\n" +
                "<title>Reports</title>\n</head>\n<body>\n$body\n</body>\n</html>\n"
        )
    },
    // CheckerTicketCheckerRequest: event_id. The reply is CheckerTicketCheckerResponse:
    // connection, session_status, user_detail, event, scanning_info (the event's tickets, how many
    // have been scanned, and how many of them by this checker).
    "checker_view_event.php" to { request ->
        state.sessionReply(request = request) { user ->
            put("user_detail", user.detail(token = request.field(name = "session_token")))
            state.checkedEvent(request = request, user = user)?.let { event ->
                put("event", state.eventDetail(event = event, user = user, photoUrl = photoUrl))
                val scans = state.ticketScans.filter { it.eventId == event.id }
                put(
                    "scanning_info",
                    mapOf(
                        "total_event_ticket" to state.tickets.count { it.eventId == event.id }.toString(),
                        "total_scanned" to scans.map { it.ticketId }.distinct().size.toString(),
                        "total_scanned_by_me" to scans.filter { it.checkerUserId == user.id }.map { it.ticketId }.distinct().size.toString()
                    )
                )
            }
        }
    },
    // CheckerScanRequest: event_id, scan_code (what the ticket's QR holds, its serial number). A
    // ticket of the event scans once; a second scan, another event's ticket or an unknown code is
    // refused. The reply is CheckerScanResponse: connection, session_status, user_detail, event,
    // scanning_status, ticket_info (the ticket scanned).
    "checker_scan.php" to { request ->
        state.sessionReply(request = request) { user ->
            put("user_detail", user.detail(token = request.field(name = "session_token")))
            val event = state.checkedEvent(request = request, user = user)
            val code = request.field(name = "scan_code")
            val ticket = state.tickets.find { it.serialNo == code && code.isNotEmpty() }
            val earlier = ticket?.let { state.ticketScans.find { scan -> scan.ticketId == it.id } }
            val refusal = when {
                event == null -> "You are not a ticket checker of this event."
                ticket == null -> "This QR code is not a ticket."
                ticket.eventId != event.id -> "This ticket is for ${ticket.eventName}, not this event."
                earlier != null -> "This ticket was already scanned at ${earlier.scannedDate}."
                else -> null
            }
            if (refusal != null) {
                put("scanning_status", status(ok = false, message = refusal))
            } else {
                state.ticketScans.add(
                    TicketScanRecord(ticketId = ticket!!.id, eventId = event!!.id, checkerUserId = user.id, scannedDate = now())
                )
                val scanned = ticket.copy(scanningCount = ((ticket.scanningCount.toIntOrNull() ?: 0) + 1).toString())
                state.tickets[state.tickets.indexOf(ticket)] = scanned
                put("scanning_status", status(ok = true, message = "Ticket ${scanned.serialNo} admitted."))
                put("ticket_info", scanned)
            }
            event?.let { put("event", state.eventDetail(event = it, user = user, photoUrl = photoUrl)) }
        }
    },
    // CheckerTicketInfoRequest: event_id, ticket_id. The reply is CheckerTicketInfoResponse:
    // connection, session_status, user_detail, event, ticket_info (the event's ticket as it is
    // now).
    "checker_ticket_view.php" to { request ->
        state.sessionReply(request = request) { user ->
            put("user_detail", user.detail(token = request.field(name = "session_token")))
            state.checkedEvent(request = request, user = user)?.let { event ->
                put("event", state.eventDetail(event = event, user = user, photoUrl = photoUrl))
                state.tickets.find { it.id == request.field(name = "ticket_id") && it.eventId == event.id }
                    ?.let { put("ticket_info", it) }
            }
        }
    },
    // CheckerScanHistoryRequest: event_id. The reply is CheckerScanHistoryResponse: connection,
    // session_status, user_detail, event, scanning_log (the tickets this checker scanned at the
    // event, newest first, each with created_date the time of its scan).
    "checker_scanning_log.php" to { request ->
        state.sessionReply(request = request) { user ->
            put("user_detail", user.detail(token = request.field(name = "session_token")))
            state.checkedEvent(request = request, user = user)?.let { event ->
                put("event", state.eventDetail(event = event, user = user, photoUrl = photoUrl))
                put(
                    "scanning_log",
                    state.ticketScans.filter { it.eventId == event.id && it.checkerUserId == user.id }.reversed()
                        .mapNotNull { scan -> state.tickets.find { it.id == scan.ticketId }?.copy(createdDate = scan.scannedDate) }
                )
            }
        }
    }
)

/**
 * A scan of a ticket at the door: by which checker, at which event, when (yyyy-MM-dd HH:mm:ss).
 */
data class TicketScanRecord(
    val ticketId: String = "",
    val eventId: String = "",
    val checkerUserId: String = "",
    val scannedDate: String = ""
)

private fun State.eventsWithRole(user: UserRecord, role: String): List<EventRecord> =
    eventRoles.filter { it.userId == user.id && it.role == role }
        .mapNotNull { part -> events.find { it.id == part.eventId } }

/**
 * The user's merchant record of the request's event_id, when the user is its merchant.
 */
private fun State.merchantOf(request: Request, user: UserRecord): MerchantRecord? =
    merchants.find { it.eventId == request.field(name = "event_id") && it.userId == user.id }

/**
 * The event of the request's event_id, when the user is its ticket checker.
 */
private fun State.checkedEvent(request: Request, user: UserRecord): EventRecord? {
    val eventId = request.field(name = "event_id")
    val isChecker = eventRoles.any { it.eventId == eventId && it.userId == user.id && it.role == "CHECKER" }
    return if (isChecker) events.find { it.id == eventId } else null
}

/**
 * The event as on its page, with the merchant's code and the URL of its QR code picture.
 */
private fun State.merchantEventDetail(
    event: EventRecord,
    merchant: MerchantRecord,
    user: UserRecord,
    photoUrl: (String) -> String,
    qrCodeUrl: (code: String) -> String
): Map<String, Any> =
    eventDetail(event = event, user = user, photoUrl = photoUrl) +
        mapOf("qr_code_value" to merchant.qrCode, "qr_code_picture_url" to qrCodeUrl(merchant.qrCode))

/**
 * The merchant as the app's Merchant reads it: the form it saved, or else its name and the user's
 * own contact details.
 */
private fun State.merchantInfo(merchant: MerchantRecord, user: UserRecord): Map<String, String> {
    val form = merchantForms.find { it.eventId == merchant.eventId && it.userId == user.id }
    return linkedMapOf(
        "user_id" to user.id,
        "user_full_name" to user.fullName,
        "user_name" to user.username,
        "approval_status" to "APPROVED",
        "organisation_name" to merchant.organisationName
    ) + form.formFields(user = user)
}

/**
 * The payments made to the merchant: the payers' PAYMENT transactions with the merchant's user.
 */
private fun State.payments(merchant: MerchantRecord): List<TransactionRecord> =
    transactions.filter {
        it.eventId == merchant.eventId && it.module == "PAYMENT" && it.transactWithUserId == merchant.userId
    }

/**
 * A string field of the form, "" when absent or null.
 */
private fun JsonObject.text(name: String): String {
    val value = get(name)
    return if (value != null && value.isJsonPrimitive) value.asString.trim() else ""
}
