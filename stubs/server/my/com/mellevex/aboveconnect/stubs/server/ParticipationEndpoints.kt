/*
 * Part of the stand-in for the app's PHP JSON backend (see StandInServer): the endpoints of taking
 * part in one event, each taking user_id, session_token and event_id (or ticket_id): asking a
 * distributor to contact the user, paying a merchant with the event's tokens, the user's wallet
 * transactions and tickets of the event, handing a ticket to another user, and applying to join
 * as distributor or merchant (applications wait for the organiser's approval).
 */
package my.com.mellevex.aboveconnect.stubs.server

import java.math.BigDecimal
import java.math.RoundingMode
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * photoUrl names where an event photo is served (as for eventEndpoints); qrCodeUrl where a QR code
 * picture that holds the given code is served (a ticket's QR holds its serial number).
 */
fun participationEndpoints(
    state: State,
    photoUrl: (String) -> String,
    qrCodeUrl: (code: String) -> String
): Map<String, Endpoint> = mapOf(
    // EventDistributorListRequest: event_id. The reply is EventDistributorListResponse:
    // connection, session_status, user_detail, event, event_distributor_list (the event's
    // distributors).
    "list_distributor_to_contact.php" to { request ->
        state.sessionReply(request = request) { user ->
            put("user_detail", user.detail(token = request.field(name = "session_token")))
            state.events.find { it.id == request.field(name = "event_id") }?.let { event ->
                put("event", state.eventDetail(event = event, user = user, photoUrl = photoUrl))
                put("event_distributor_list", state.distributors(eventId = event.id))
            }
        }
    },
    // EventAskDistributorRequest: event_id, distributor_id (a distributor's user id). Keeps the
    // request for that distributor; the reply is EventAskDistributorResponse: connection,
    // session_status, user_detail, event, ask_status.
    "ask_distributor_to_contact.php" to { request ->
        state.sessionReply(request = request) { user ->
            put("user_detail", user.detail(token = request.field(name = "session_token")))
            val event = state.events.find { it.id == request.field(name = "event_id") }
            val distributor = event?.let {
                state.distributorUsers(eventId = it.id).find { d -> d.id == request.field(name = "distributor_id") }
            }
            event?.let { put("event", state.eventDetail(event = it, user = user, photoUrl = photoUrl)) }
            if (event == null || distributor == null) {
                put("ask_status", status(ok = false, message = "Please choose one of the event's distributors."))
            } else {
                state.contactRequests.add(
                    ContactRequestRecord(eventId = event.id, userId = user.id, distributorUserId = distributor.id)
                )
                put(
                    "ask_status",
                    status(ok = true, message = "Your request has been sent. ${distributor.fullName} will contact you soon.")
                )
            }
        }
    },
    // UserToMerchantPaymentPreviewRequest: event_id, to_qr_code (the merchant's code), token_amount
    // ("0" only asks who the merchant is). The reply is UserToMerchantPaymentPreviewResponse:
    // connection, session_status, user_detail, event, transfer_preview, merchant_info
    // (merchant_organisation_name, amount).
    "wallet_preview_user_to_merchant.php" to { request ->
        state.sessionReply(request = request) { user ->
            put("user_detail", user.detail(token = request.field(name = "session_token")))
            val event = state.events.find { it.id == request.field(name = "event_id") }
            event?.let { put("event", state.eventDetail(event = it, user = user, photoUrl = photoUrl)) }
            val merchant = event?.let { state.merchantOf(eventId = it.id, qrCode = request.field(name = "to_qr_code")) }
            val amount = tokens(text = request.field(name = "token_amount"))
            val refusal = when {
                merchant == null -> "This QR code is not a merchant of this event."
                amount == null || amount.signum() < 0 -> "Please enter a token quantity."
                amount > state.balance(eventId = merchant.eventId, userId = user.id) -> "Your token balance is not enough."
                else -> null
            }
            if (refusal != null) {
                put("transfer_preview", status(ok = false, message = refusal))
            } else {
                put("transfer_preview", status(ok = true, message = "Pay ${merchant!!.organisationName}."))
                put(
                    "merchant_info",
                    mapOf("merchant_organisation_name" to merchant.organisationName, "amount" to money(amount!!))
                )
            }
        }
    },
    // UserToMerchantPaymentRequest: the preview's fields. Moves token_amount from the user's wallet
    // of the event to the merchant's sales and records the payment in the user's transactions; a
    // quantity above the balance is refused. The reply is UserToMerchantPaymentResponse:
    // connection, session_status, user_detail, event, transfer_status (with new_wallet_balance).
    "wallet_transfer_user_to_merchant.php" to { request ->
        state.sessionReply(request = request) { user ->
            put("user_detail", user.detail(token = request.field(name = "session_token")))
            val event = state.events.find { it.id == request.field(name = "event_id") }
            val merchant = event?.let { state.merchantOf(eventId = it.id, qrCode = request.field(name = "to_qr_code")) }
            // The payment sends the quantity field as typed, in hundredths of a token (the preview
            // sends it divided by 100).
            val amount = tokens(text = request.field(name = "token_amount"))?.movePointLeft(2)
            val balance = event?.let { state.balance(eventId = it.id, userId = user.id) } ?: BigDecimal.ZERO
            val refusal = when {
                event == null || merchant == null -> "This QR code is not a merchant of this event."
                amount == null || amount.signum() <= 0 -> "Please enter a token quantity."
                amount > balance -> "Your token balance is not enough."
                else -> null
            }
            if (refusal != null) {
                put("transfer_status", mapOf("status" to "NO", "message" to refusal, "new_wallet_balance" to money(balance)))
            } else {
                val after = balance - amount!!
                state.setBalance(event = event!!, user = user, balance = after)
                val index = state.merchants.indexOf(merchant!!)
                state.merchants[index] = merchant.copy(sales = money(BigDecimal(merchant.sales.ifEmpty { "0" }) + amount))
                state.transactions.add(
                    state.newTransaction(
                        event = event,
                        user = user,
                        withUserId = merchant.userId,
                        module = "PAYMENT",
                        description = "Paid at ${merchant.organisationName}",
                        amount = amount.negate(),
                        before = balance
                    )
                )
                put(
                    "transfer_status",
                    mapOf(
                        "status" to "YES",
                        "message" to "You paid ${money(amount)} tokens to ${merchant.organisationName}.",
                        "new_wallet_balance" to money(after)
                    )
                )
            }
            event?.let { put("event", state.eventDetail(event = it, user = user, photoUrl = photoUrl)) }
        }
    },
    // ViewEventHistoryRequest: event_id. The reply is ViewEventHistoryResponse: connection,
    // session_status, user_detail, event, wallet_transaction (the user's transactions in the
    // event, newest first).
    "view_event_transaction.php" to { request ->
        state.sessionReply(request = request) { user ->
            put("user_detail", user.detail(token = request.field(name = "session_token")))
            state.events.find { it.id == request.field(name = "event_id") }?.let { event ->
                put("event", state.eventDetail(event = event, user = user, photoUrl = photoUrl))
                put(
                    "wallet_transaction",
                    state.transactions.filter { it.eventId == event.id && it.userId == user.id }
                        .sortedByDescending { it.createdDate }
                )
            }
        }
    },
    // EventTicketListRequest: event_id. The reply is EventTicketListResponse: connection,
    // session_status, user_detail, ticket_list (the tickets of the event the user holds).
    "view_my_event_ticket_list.php" to { request ->
        state.sessionReply(request = request) { user ->
            put("user_detail", user.detail(token = request.field(name = "session_token")))
            put(
                "ticket_list",
                state.tickets.filter { it.eventId == request.field(name = "event_id") && it.holderUserId == user.id }
                    .map { it.withQrCode(pictureUrl = qrCodeUrl) }
            )
        }
    },
    // EventTicketInfoRequest: ticket_id. The reply is EventTicketInfoResponse: connection,
    // session_status, user_detail, ticket_info (the ticket, with its QR code picture's URL, when
    // the user holds it).
    "view_my_ticket_info.php" to { request ->
        state.sessionReply(request = request) { user ->
            put("user_detail", user.detail(token = request.field(name = "session_token")))
            state.tickets.find { it.id == request.field(name = "ticket_id") && it.holderUserId == user.id }?.let {
                put("ticket_info", it.withQrCode(pictureUrl = qrCodeUrl))
            }
        }
    },
    // EventTransferTicketRequest: event_id, to_user_name (the recipient's user name), serial_no.
    // Makes the recipient the holder of the user's ticket; an unknown recipient is refused. The
    // reply is EventTransferTicketResponse: connection, session_status, user_detail,
    // ticket_transfer_status.
    "ticket_transfer_user_to_user.php" to { request ->
        state.sessionReply(request = request) { user ->
            put("user_detail", user.detail(token = request.field(name = "session_token")))
            val ticket = state.tickets.find {
                it.eventId == request.field(name = "event_id") && it.serialNo == request.field(name = "serial_no") &&
                    it.holderUserId == user.id
            }
            val toUserName = request.field(name = "to_user_name").trim()
            val recipient = state.users.find { it.username.equals(toUserName, ignoreCase = true) }
            val refusal = when {
                ticket == null -> "You do not hold this ticket."
                recipient == null -> "No user has the user name $toUserName."
                recipient.id == user.id -> "You already hold this ticket."
                else -> null
            }
            if (refusal != null) {
                put("ticket_transfer_status", status(ok = false, message = refusal))
            } else {
                val index = state.tickets.indexOf(ticket!!)
                state.tickets[index] = ticket.copy(holderUserId = recipient!!.id, holderUserName = recipient.username)
                put(
                    "ticket_transfer_status",
                    status(ok = true, message = "Ticket ${ticket.serialNo} has been transferred to ${recipient.fullName}.")
                )
            }
        }
    },
    // JoinAsDistributorRequest: event_id, form_data (referral_user_name, full_name, mobile_no,
    // email, occupation, remark). Keeps the application, pending the organiser's approval; the
    // referral must be one of the event's distributors. The reply is JoinAsDistributorResponse:
    // connection, session_status, user_detail, event, join_status.
    "join_as_distributor_form.php" to { request ->
        state.sessionReply(request = request) { user ->
            put("user_detail", user.detail(token = request.field(name = "session_token")))
            val event = state.events.find { it.id == request.field(name = "event_id") }
            val fields = listOf("referral_user_name", "full_name", "mobile_no", "email", "occupation", "remark")
                .associateWith { request.formValue(name = it).trim() }
            val referral = event?.let {
                state.distributorUsers(eventId = it.id).find { d -> d.username == fields.getValue("referral_user_name") }
            }
            val refusal = when {
                event == null -> "This event could not be found."
                state.distributorUsers(eventId = event.id).any { it.id == user.id } -> "You are already a distributor of this event."
                state.distributorApplications.any { it.eventId == event.id && it.userId == user.id && it.status == "PENDING" } ->
                    "Your application is already waiting for the organiser's approval."
                referral == null -> "Please choose your referral person from the event's distributors."
                fields.getValue("full_name").isEmpty() -> "Please enter your full name."
                fields.getValue("mobile_no").isEmpty() -> "Please enter your mobile number."
                fields.getValue("email").isEmpty() -> "Please enter your e-mail."
                fields.getValue("occupation").isEmpty() -> "Please enter your occupation."
                else -> null
            }
            if (refusal != null) {
                put("join_status", status(ok = false, message = refusal))
            } else {
                state.distributorApplications.add(
                    DistributorApplicationRecord(
                        eventId = event!!.id,
                        userId = user.id,
                        referralUserId = referral!!.id,
                        referralUserName = referral.username,
                        fullName = fields.getValue("full_name"),
                        mobileNo = fields.getValue("mobile_no"),
                        email = fields.getValue("email"),
                        occupation = fields.getValue("occupation"),
                        remark = fields.getValue("remark"),
                        status = "PENDING"
                    )
                )
                put("join_status", status(ok = true, message = "Your application has been sent. It is waiting for the organiser's approval."))
            }
            event?.let { put("event", state.eventDetail(event = it, user = user, photoUrl = photoUrl)) }
        }
    },
    // ListDistributorRequest: event_id. The reply is ListDistributorResponse: connection,
    // session_status, user_detail, event, referral_list (the event's distributors).
    "join_as_distributor_referral_list.php" to { request ->
        state.sessionReply(request = request) { user ->
            put("user_detail", user.detail(token = request.field(name = "session_token")))
            state.events.find { it.id == request.field(name = "event_id") }?.let { event ->
                put("event", state.eventDetail(event = event, user = user, photoUrl = photoUrl))
                put("referral_list", state.distributors(eventId = event.id))
            }
        }
    },
    // JoinAsMerchantRequest: event_id, form_data (organisation_name, organisation_address,
    // contact_person, mobile_no, email, position, bank_name, bank_account_no,
    // bank_account_holder_name, product_description). Keeps the application of a token event,
    // pending the organiser's approval. The reply is JoinAsMerchantResponse: connection,
    // session_status, user_detail, event, join_status.
    "join_as_merchant_form.php" to { request ->
        state.sessionReply(request = request) { user ->
            put("user_detail", user.detail(token = request.field(name = "session_token")))
            val event = state.events.find { it.id == request.field(name = "event_id") }
            val fields = MERCHANT_FORM_FIELDS.associateWith { request.formValue(name = it).trim() }
            val refusal = when {
                event == null || event.eventType != "TOKEN" -> "Merchants join token events only."
                state.eventRoles.any { it.eventId == event.id && it.userId == user.id && it.role == "MERCHANT" } ->
                    "You are already a merchant of this event."
                state.merchantApplications.any { it.eventId == event.id && it.userId == user.id && it.status == "PENDING" } ->
                    "Your application is already waiting for the organiser's approval."
                fields.values.any { it.isEmpty() } -> "Please fill in every field of the form."
                else -> null
            }
            if (refusal != null) {
                put("join_status", status(ok = false, message = refusal))
            } else {
                state.merchantApplications.add(
                    merchantForm(eventId = event!!.id, userId = user.id, fields = fields, status = "PENDING")
                )
                put("join_status", status(ok = true, message = "Your application has been sent. It is waiting for the organiser's approval."))
            }
            event?.let { put("event", state.eventDetail(event = it, user = user, photoUrl = photoUrl)) }
        }
    }
)

/**
 * The users who distribute the event's tickets or tokens.
 */
fun State.distributorUsers(eventId: String): List<UserRecord> =
    eventRoles.filter { it.eventId == eventId && it.role == "DISTRIBUTOR" }
        .mapNotNull { role -> users.find { it.id == role.userId } }

/**
 * The event's distributors as the app's Distributor reads them.
 */
private fun State.distributors(eventId: String): List<Map<String, String>> =
    distributorUsers(eventId = eventId).map { user ->
        mapOf(
            "user_id" to user.id,
            "cover_photo_url" to user.coverPhotoUrl,
            "full_name" to user.fullName,
            "user_name" to user.username,
            "is_sub" to "NO",
            "approval_status" to "APPROVED",
            "mobile_no" to user.mobileNo,
            "email" to user.email,
            "user_role" to "DISTRIBUTOR"
        )
    }

private fun State.merchantOf(eventId: String, qrCode: String): MerchantRecord? =
    merchants.find { it.eventId == eventId && it.qrCode == qrCode && qrCode.isNotEmpty() }

/**
 * The user's token balance in the event, zero without a wallet.
 */
fun State.balance(eventId: String, userId: String): BigDecimal =
    wallets.find { it.eventId == eventId && it.userId == userId }?.let { BigDecimal(it.walletBalance) } ?: BigDecimal.ZERO

fun State.setBalance(event: EventRecord, user: UserRecord, balance: BigDecimal) {
    val now = now()
    val index = wallets.indexOfFirst { it.eventId == event.id && it.userId == user.id }
    if (index >= 0) {
        wallets[index] = wallets[index].copy(walletBalance = money(balance), modifiedDate = now, modifiedBy = user.id)
    } else {
        wallets.add(
            WalletRecord(
                id = ((wallets.mapNotNull { it.id.toIntOrNull() }.maxOrNull() ?: 0) + 1).toString(),
                userId = user.id,
                eventId = event.id,
                eventName = event.name,
                tagline = event.tagline,
                walletBalance = money(balance),
                createdDate = now,
                createdBy = user.id,
                modifiedDate = now,
                modifiedBy = user.id
            )
        )
    }
}

/**
 * A transaction of the user's wallet of the event, dated now, with the next id and a reference
 * number made from them.
 */
fun State.newTransaction(
    event: EventRecord,
    user: UserRecord,
    withUserId: String,
    module: String,
    description: String,
    amount: BigDecimal,
    before: BigDecimal
): TransactionRecord {
    val id = (transactions.mapNotNull { it.id.toIntOrNull() }.maxOrNull() ?: 0) + 1
    val now = now()
    return TransactionRecord(
        id = id.toString(),
        eventId = event.id,
        eventName = event.name,
        tagline = event.tagline,
        userId = user.id,
        transactWithUserId = withUserId,
        transactionDate = now.substringBefore(" "),
        module = module,
        description = description,
        referenceNo = "TX" + now.substringBefore(" ").replace("-", "") + "%06d".format(id),
        amount = money(amount),
        amountBefore = money(before),
        amountAfter = money(before + amount),
        createdDate = now,
        createdBy = user.id,
        modifiedDate = now,
        modifiedBy = user.id
    )
}

/**
 * The ticket with the URL of its QR code picture, which holds its serial number, unless the seed
 * gives one.
 */
private fun TicketRecord.withQrCode(pictureUrl: (code: String) -> String): TicketRecord =
    if (qrCodeUrl.isEmpty()) copy(qrCodeUrl = pictureUrl(serialNo)) else this

/**
 * A token quantity as the app sends it, or null when it is not a number.
 */
fun tokens(text: String): BigDecimal? = text.trim().toBigDecimalOrNull()

fun money(value: BigDecimal): String = value.setScale(2, RoundingMode.HALF_UP).toPlainString()

fun now(): String = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))

/**
 * A string field of the body's form_data object, "" when absent or null.
 */
fun Request.formValue(name: String): String {
    val form = body.get("form_data")
    val value = if (form != null && form.isJsonObject) form.asJsonObject.get(name) else null
    return if (value != null && value.isJsonPrimitive) value.asString else ""
}

/**
 * The keys of a merchant's form (join_as_merchant_form.php, merchant_info_form.php), each required.
 */
val MERCHANT_FORM_FIELDS = listOf(
    "organisation_name", "organisation_address", "contact_person", "mobile_no", "email", "position",
    "bank_name", "bank_account_no", "bank_account_holder_name", "product_description"
)

/**
 * A merchant's form of the event, with the fields that MERCHANT_FORM_FIELDS names.
 */
fun merchantForm(eventId: String, userId: String, fields: Map<String, String>, status: String): MerchantApplicationRecord =
    MerchantApplicationRecord(
        eventId = eventId,
        userId = userId,
        organisationName = fields.getValue("organisation_name"),
        organisationAddress = fields.getValue("organisation_address"),
        contactPerson = fields.getValue("contact_person"),
        mobileNo = fields.getValue("mobile_no"),
        email = fields.getValue("email"),
        position = fields.getValue("position"),
        bankName = fields.getValue("bank_name"),
        bankAccountNo = fields.getValue("bank_account_no"),
        bankAccountHolderName = fields.getValue("bank_account_holder_name"),
        productDescription = fields.getValue("product_description"),
        status = status
    )

/**
 * A merchant's form (or application) as the app's Merchant reads it, with the user's own name and
 * contact details where there is none.
 */
fun MerchantApplicationRecord?.formFields(user: UserRecord): Map<String, String> = mapOf(
    "organisation_address" to this?.organisationAddress.orEmpty(),
    "contact_person" to (this?.contactPerson ?: user.fullName),
    "mobile_no" to (this?.mobileNo ?: user.mobileNo),
    "email" to (this?.email ?: user.email),
    "position" to this?.position.orEmpty(),
    "bank_name" to this?.bankName.orEmpty(),
    "bank_account_no" to this?.bankAccountNo.orEmpty(),
    "bank_account_holder_name" to this?.bankAccountHolderName.orEmpty(),
    "product_description" to this?.productDescription.orEmpty()
)
