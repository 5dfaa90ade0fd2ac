/*
 * Part of the stand-in for the app's PHP JSON backend (see StandInServer): the endpoints of a
 * distributor's menus, each taking user_id, session_token and event_id: the event with whether the
 * caller is a sub-distributor, the distributor's own info, their sub-distributors (adding one, and
 * approving or rejecting the applications that name them as referral), their token balance,
 * transfers and transactions, and the reports page. Only a distributor of the event is answered;
 * anyone else gets an empty reply or a refusal.
 */
package my.com.mellevex.aboveconnect.stubs.server

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * photoUrl names where serveEventPhoto answers for a photo's name; qrCodeUrl where a QR code
 * picture that holds the given code is served (a distributor's QR holds their user code).
 */
fun distributorEndpoints(
    state: State,
    photoUrl: (String) -> String,
    qrCodeUrl: (code: String) -> String
): Map<String, Endpoint> = mapOf(
    // DistributorTokenMenuRequest and DistributorTicketMenuRequest. The reply is
    // DistributorTokenMenuResponse / DistributorTicketMenuResponse: connection, session_status,
    // user_detail, event (with the distributor's QR code picture), is_sub (YES for a
    // sub-distributor).
    "distributor_view_event.php" to { request ->
        state.sessionReply(request = request) { user ->
            put("user_detail", user.detail(token = request.field(name = "session_token")))
            state.distributedEvent(request = request, user = user)?.let { event ->
                put("event", state.eventDetail(event = event, user = user, photoUrl = photoUrl) + ("qr_code_picture_url" to qrCodeUrl(user.qrCode)))
                put("is_sub", if (state.infoOf(eventId = event.id, user = user).referralUserId.isEmpty()) "NO" else "YES")
            }
        }
    },
    // DistributorInfoFormRequest: action VIEW or SAVE, form_data (full_name, mobile_no, email,
    // occupation, remark). The reply is DistributorInfoFormResponse: connection, session_status,
    // user_detail, event, distributor_info, and for SAVE save_status. An empty field (remark
    // aside) or an e-mail without @ is refused.
    "distributor_info_form.php" to { request ->
        state.sessionReply(request = request) { user ->
            put("user_detail", user.detail(token = request.field(name = "session_token")))
            val event = state.distributedEvent(request = request, user = user)
            if (event != null && request.field(name = "action") == "SAVE") {
                val fields = listOf("full_name", "mobile_no", "email", "occupation", "remark")
                    .associateWith { request.formValue(name = it).trim() }
                val refusal = when {
                    fields.filterKeys { it != "remark" }.values.any { it.isEmpty() } -> "Please fill in every field of the form."
                    !fields.getValue("email").contains("@") -> "Please enter a valid e-mail."
                    else -> null
                }
                if (refusal == null) {
                    val info = state.infoOf(eventId = event.id, user = user).copy(
                        fullName = fields.getValue("full_name"),
                        mobileNo = fields.getValue("mobile_no"),
                        email = fields.getValue("email"),
                        occupation = fields.getValue("occupation"),
                        remark = fields.getValue("remark")
                    )
                    state.distributorInfo.removeAll { it.eventId == event.id && it.userId == user.id }
                    state.distributorInfo.add(info)
                }
                put("save_status", status(ok = refusal == null, message = refusal ?: "Your distributor info is saved."))
            }
            event?.let {
                put("event", state.eventDetail(event = it, user = user, photoUrl = photoUrl))
                put("distributor_info", state.distributor(info = state.infoOf(eventId = it.id, user = user)))
            }
        }
    },
    // DistributorSubDistributorRequest. The reply is DistributorSubDistributorResponse:
    // connection, session_status, user_detail, event, pending_list and rejected_list (the
    // applications that name the caller as referral), distributor_list (the caller's
    // sub-distributors).
    "distributor_view_sub_distributor_list.php" to { request ->
        state.sessionReply(request = request) { user ->
            put("user_detail", user.detail(token = request.field(name = "session_token")))
            state.distributedEvent(request = request, user = user)?.let { event ->
                val applications = state.distributorApplications.filter { it.eventId == event.id && it.referralUserId == user.id }
                put("event", state.eventDetail(event = event, user = user, photoUrl = photoUrl))
                put("pending_list", applications.filter { it.status == "PENDING" }.map { state.distributor(application = it) })
                put(
                    "distributor_list",
                    state.distributorInfo.filter { it.eventId == event.id && it.referralUserId == user.id }
                        .map { state.distributor(info = it) }
                )
                put("rejected_list", applications.filter { it.status == "REJECTED" }.map { state.distributor(application = it) })
            }
        }
    },
    // DistributorAddDistributorRequest: distributor_user_name. Makes that user a distributor of the
    // event and the caller's sub-distributor; an unknown user, the caller or one who already
    // distributes the event is refused. The reply is DistributorAddDistributorResponse:
    // connection, session_status, user_detail, add_distributor.
    "distributor_add_sub_distributor.php" to { request ->
        state.sessionReply(request = request) { user ->
            put("user_detail", user.detail(token = request.field(name = "session_token")))
            val event = state.distributedEvent(request = request, user = user)
            val userName = request.field(name = "distributor_user_name").trim()
            val added = state.users.find { it.username.equals(userName, ignoreCase = true) }
            val refusal = when {
                event == null -> "You are not a distributor of this event."
                userName.isEmpty() -> "Please enter the distributor's user name."
                added == null -> "No user has the user name $userName."
                added.id == user.id -> "You cannot add yourself."
                state.isDistributor(eventId = event.id, userId = added.id) -> "${added.fullName} is already a distributor of this event."
                else -> null
            }
            if (refusal == null) {
                state.addSubDistributor(
                    info = DistributorInfoRecord(
                        eventId = event!!.id,
                        userId = added!!.id,
                        referralUserId = user.id,
                        fullName = added.fullName,
                        mobileNo = added.mobileNo,
                        email = added.email
                    )
                )
            }
            put("add_distributor", status(ok = refusal == null, message = refusal ?: "${added!!.fullName} is now your sub-distributor."))
        }
    },
    // DistributorViewDistributorRequest: distributor_user_id. The reply is
    // DistributorViewDistributorResponse: connection, session_status, user_detail,
    // distributor_info (the caller's sub-distributor, or an application that names the caller as
    // referral).
    "distributor_view_sub_distributor.php" to { request ->
        state.sessionReply(request = request) { user ->
            put("user_detail", user.detail(token = request.field(name = "session_token")))
            state.distributedEvent(request = request, user = user)?.let { event ->
                val id = request.field(name = "distributor_user_id")
                val sub = state.distributorInfo.find { it.eventId == event.id && it.userId == id && it.referralUserId == user.id }
                val application = state.distributorApplications.find { it.eventId == event.id && it.userId == id && it.referralUserId == user.id }
                when {
                    sub != null -> put("distributor_info", state.distributor(info = sub))
                    application != null -> put("distributor_info", state.distributor(application = application))
                }
            }
        }
    },
    // DistributorApproveDistributorRequest: distributor_user_id, action APPROVE or REJECT. Decides
    // a pending application that names the caller as referral; an approved applicant becomes a
    // distributor of the event and the caller's sub-distributor. The reply is
    // DistributorApproveDistributorResponse: connection, session_status, user_detail,
    // approval_status.
    "distributor_approve_sub_distributor.php" to { request ->
        state.sessionReply(request = request) { user ->
            put("user_detail", user.detail(token = request.field(name = "session_token")))
            val event = state.distributedEvent(request = request, user = user)
            val application = event?.let {
                state.distributorApplications.find { a ->
                    a.eventId == it.id && a.userId == request.field(name = "distributor_user_id") &&
                        a.referralUserId == user.id && a.status == "PENDING"
                }
            }
            val action = request.field(name = "action")
            if (application == null || action !in listOf("APPROVE", "REJECT")) {
                put("approval_status", status(ok = false, message = "This application is no longer waiting for your approval."))
            } else {
                val approved = action == "APPROVE"
                state.distributorApplications[state.distributorApplications.indexOf(application)] =
                    application.copy(status = if (approved) "APPROVED" else "REJECTED")
                if (approved) {
                    state.addSubDistributor(
                        info = DistributorInfoRecord(
                            eventId = application.eventId,
                            userId = application.userId,
                            referralUserId = user.id,
                            fullName = application.fullName,
                            mobileNo = application.mobileNo,
                            email = application.email,
                            occupation = application.occupation,
                            remark = application.remark
                        )
                    )
                }
                put(
                    "approval_status",
                    status(ok = true, message = "${application.fullName} is ${if (approved) "approved" else "rejected"}.")
                )
            }
        }
    },
    // DistributorTokenBalanceRequest. The reply is DistributorTokenBalanceResponse: connection,
    // session_status, user_detail, event, wallet_balance (wallet_balance_personal, the caller's
    // wallet of the event).
    "distributor_view_token_balance.php" to { request ->
        state.sessionReply(request = request) { user ->
            put("user_detail", user.detail(token = request.field(name = "session_token")))
            state.distributedEvent(request = request, user = user)?.let { event ->
                put("event", state.eventDetail(event = event, user = user, photoUrl = photoUrl))
                put("wallet_balance", mapOf("wallet_balance_personal" to money(state.balance(eventId = event.id, userId = user.id))))
            }
        }
    },
    // DistributorTransferTokenRequest: to_user_name, token_amount. Moves the tokens from the
    // caller's wallet of the event to the recipient's and records the transfer on both sides; an
    // unknown recipient, the caller, a quantity that is not positive or above the balance is
    // refused. The reply is DistributorTransferTokenResponse: connection, session_status,
    // user_detail, event, transfer_status (with new_wallet_balance).
    "wallet_transfer_user_to_user.php" to { request ->
        state.sessionReply(request = request) { user ->
            put("user_detail", user.detail(token = request.field(name = "session_token")))
            val event = state.events.find { it.id == request.field(name = "event_id") }
            val toUserName = request.field(name = "to_user_name").trim()
            val recipient = state.users.find { it.username.equals(toUserName, ignoreCase = true) }
            val amount = request.field(name = "token_amount").trim().toBigDecimalOrNull()
            val balance = event?.let { state.balance(eventId = it.id, userId = user.id) } ?: BigDecimal.ZERO
            val refusal = when {
                event == null || event.eventType != "TOKEN" -> "Tokens move within a token event only."
                recipient == null -> "No user has the user name $toUserName."
                recipient.id == user.id -> "You cannot transfer tokens to yourself."
                amount == null || amount.signum() <= 0 -> "Please enter a token quantity."
                amount > balance -> "Your token balance is not enough."
                else -> null
            }
            if (refusal != null) {
                put("transfer_status", mapOf("status" to "NO", "message" to refusal, "new_wallet_balance" to money(balance)))
            } else {
                val received = state.balance(eventId = event!!.id, userId = recipient!!.id)
                state.setBalance(event = event, user = user, balance = balance - amount!!)
                state.setBalance(event = event, user = recipient, balance = received + amount)
                state.transactions.add(
                    state.newTransaction(
                        event = event, user = user, withUserId = recipient.id, module = "TRANSFER",
                        description = "Transferred to ${recipient.fullName}", amount = amount.negate(), before = balance
                    )
                )
                state.transactions.add(
                    state.newTransaction(
                        event = event, user = recipient, withUserId = user.id, module = "TRANSFER",
                        description = "Received from ${user.fullName}", amount = amount, before = received
                    )
                )
                put(
                    "transfer_status",
                    mapOf(
                        "status" to "YES",
                        "message" to "You transferred ${money(amount)} tokens to ${recipient.fullName}.",
                        "new_wallet_balance" to money(balance - amount)
                    )
                )
            }
            event?.let { put("event", state.eventDetail(event = it, user = user, photoUrl = photoUrl)) }
        }
    },
    // DistributorHistoryRequest. The reply is DistributorHistoryResponse: connection,
    // session_status, user_detail, event, wallet_transaction (the caller's transactions in the
    // event, newest first).
    "distributor_view_transaction.php" to { request ->
        state.sessionReply(request = request) { user ->
            put("user_detail", user.detail(token = request.field(name = "session_token")))
            state.distributedEvent(request = request, user = user)?.let { event ->
                put("event", state.eventDetail(event = event, user = user, photoUrl = photoUrl))
                put(
                    "wallet_transaction",
                    state.transactions.filter { it.eventId == event.id && it.userId == user.id }.sortedByDescending { it.createdDate }
                )
            }
        }
    },
    // The distributor menus' Reports page, opened with u (user id), s (session token) and e (event
    // id) in the query: the distributor's tokens transferred and sub-distributors in the event.
    "html_distributor_report_menu.php" to { request ->
        val user = state.sessionUser(userId = request.query["u"].orEmpty(), sessionToken = request.query["s"].orEmpty())
        val event = state.events.find { it.id == request.query["e"] }
        val body = if (user == null || event == null || !state.isDistributor(eventId = event.id, userId = user.id)) {
            "<p>This report is not available. Please log in again.</p>"
        } else {
            val transferred = state.transactions
                .filter { it.eventId == event.id && it.userId == user.id && it.module == "TRANSFER" && it.amount.startsWith("-") }
                .fold(BigDecimal.ZERO) { sum, it -> sum - BigDecimal(it.amount) }
            val subs = state.distributorInfo.count { it.eventId == event.id && it.referralUserId == user.id }
            "<h1>${event.name}</h1>\n<p>${user.fullName}</p>\n<p>Tokens transferred: ${money(transferred)}</p>\n<p>Sub-distributors: $subs</p>"
        }
        Reply.html(
            text = "<!DOCTYPE html>\n<html>\n<head>\n<meta charset=\"utf-8\">\n<title>Reports</title>\n</head>\n<body>\n$body\n</body>\n</html>"
        )
    }
)

/**
 * A distributor's info in one event, as the distributor setting form keeps it; referral_user_id
 * names the distributor who brought them in (empty for one the organiser added).
 */
data class DistributorInfoRecord(
    @SerializedName("event_id")
    val eventId: String = "",
    @SerializedName("user_id")
    val userId: String = "",
    @SerializedName("referral_user_id")
    val referralUserId: String = "",
    @SerializedName("full_name")
    val fullName: String = "",
    @SerializedName("mobile_no")
    val mobileNo: String = "",
    val email: String = "",
    val occupation: String = "",
    val remark: String = ""
)

private fun State.isDistributor(eventId: String, userId: String): Boolean =
    eventRoles.any { it.eventId == eventId && it.userId == userId && it.role == "DISTRIBUTOR" }

/**
 * The request's event when the user distributes it.
 */
private fun State.distributedEvent(request: Request, user: UserRecord): EventRecord? =
    events.find { it.id == request.field(name = "event_id") }?.takeIf { isDistributor(eventId = it.id, userId = user.id) }

/**
 * The user's distributor info in the event; until they save the form, their name, number and
 * e-mail.
 */
private fun State.infoOf(eventId: String, user: UserRecord): DistributorInfoRecord =
    distributorInfo.find { it.eventId == eventId && it.userId == user.id }
        ?: DistributorInfoRecord(eventId = eventId, userId = user.id, fullName = user.fullName, mobileNo = user.mobileNo, email = user.email)

private fun State.addSubDistributor(info: DistributorInfoRecord) {
    eventRoles.add(EventRoleRecord(eventId = info.eventId, userId = info.userId, role = "DISTRIBUTOR"))
    distributorInfo.add(info)
}

/**
 * A distributor as the app's Distributor reads it.
 */
private fun State.distributor(info: DistributorInfoRecord): Map<String, String> {
    val user = users.find { it.id == info.userId }
    val referral = users.find { it.id == info.referralUserId }
    return linkedMapOf(
        "user_id" to info.userId,
        "cover_photo_url" to user?.coverPhotoUrl.orEmpty(),
        "full_name" to info.fullName,
        "user_name" to user?.username.orEmpty(),
        "is_sub" to if (referral == null) "NO" else "YES",
        "referral_user_id" to info.referralUserId,
        "referral_user_name" to referral?.username.orEmpty(),
        "approval_status" to "APPROVED",
        "mobile_no" to info.mobileNo,
        "email" to info.email,
        "occupation" to info.occupation,
        "remark" to info.remark,
        "user_role" to "DISTRIBUTOR"
    )
}

/**
 * An application to distribute, as the app's Distributor reads it.
 */
private fun State.distributor(application: DistributorApplicationRecord): Map<String, String> =
    linkedMapOf(
        "user_id" to application.userId,
        "cover_photo_url" to users.find { it.id == application.userId }?.coverPhotoUrl.orEmpty(),
        "full_name" to application.fullName,
        "user_name" to users.find { it.id == application.userId }?.username.orEmpty(),
        "is_sub" to "YES",
        "referral_user_id" to application.referralUserId,
        "referral_user_name" to application.referralUserName,
        "approval_status" to application.status,
        "mobile_no" to application.mobileNo,
        "email" to application.email,
        "occupation" to application.occupation,
        "remark" to application.remark,
        "user_role" to "DISTRIBUTOR"
    )
