/*
 * Part of the stand-in for the app's PHP JSON backend (see StandInServer): the endpoints with
 * which an event's organiser manages its team: distributors and merchants (added by user name
 * within the event's remaining quota, or approved from the applications that join_as_*_form.php
 * keeps), ticket checkers, and the admission scanning results. Each takes user_id, session_token
 * and event_id; only the event's organiser is answered, anyone else gets an empty reply or a
 * refusal.
 */
package my.com.mellevex.aboveconnect.stubs.server

/**
 * photoUrl names where serveEventPhoto answers for a photo's name, e.g. "103-1.png".
 */
fun organiserTeamEndpoints(state: State, photoUrl: (String) -> String): Map<String, Endpoint> =
    teamEndpoints(state = state, photoUrl = photoUrl, team = distributors) +
        teamEndpoints(state = state, photoUrl = photoUrl, team = merchants) +
        checkerEndpoints(state = state, photoUrl = photoUrl)

/**
 * The ticket checkers and the admission scanning results.
 */
private fun checkerEndpoints(state: State, photoUrl: (String) -> String): Map<String, Endpoint> = mapOf(
    // OrganiserTicketCheckerRequest. The reply is OrganiserTicketCheckerResponse: connection,
    // session_status, user_detail, event, checker_list.
    "organiser_view_checker_list.php" to { request ->
        state.sessionReply(request = request) { user ->
            put("user_detail", user.detail(token = request.field(name = "session_token")))
            state.managedEvent(request = request, user = user)?.let { event ->
                put("event", state.eventDetail(event = event, user = user, photoUrl = photoUrl))
                put(
                    "checker_list",
                    state.roleUserIds(eventId = event.id, role = "CHECKER").mapNotNull { id -> state.users.find { it.id == id } }.map {
                        mapOf("user_id" to it.id, "full_name" to it.fullName, "user_name" to it.username, "cover_photo_url" to it.coverPhotoUrl)
                    }
                )
            }
        }
    },
    // OrganiserAddTicketCheckerRequest: checker_user_name. Makes that user a ticket checker of the
    // event; an unknown user is refused. The reply is OrganiserAddTicketCheckerResponse:
    // connection, session_status, user_detail, add_checker.
    "organiser_add_checker.php" to { request ->
        state.sessionReply(request = request) { user ->
            put("user_detail", user.detail(token = request.field(name = "session_token")))
            put("add_checker", state.addMember(request = request, user = user, role = "CHECKER", nameKey = "checker_user_name"))
        }
    },
    // OrganiserViewAdmissionRequest. The reply is OrganiserViewAdmissionResponse: connection,
    // session_status, user_detail, ticket_scanning_summary (the event's tickets and how many were
    // scanned at the door) and ticket_scanning_list (the scanned tickets).
    "organiser_ticket_admission_scanning_result.php" to { request ->
        state.sessionReply(request = request) { user ->
            put("user_detail", user.detail(token = request.field(name = "session_token")))
            state.managedEvent(request = request, user = user)?.let { event ->
                val tickets = state.tickets.filter { it.eventId == event.id }
                val scanned = tickets.filter { (it.scanningCount.toIntOrNull() ?: 0) > 0 }
                put("ticket_scanning_summary", mapOf("total_ticket" to tickets.size.toString(), "total_scanned" to scanned.size.toString()))
                put("ticket_scanning_list", scanned)
            }
        }
    }
)

/**
 * What the distributor and merchant teams differ in: the role, the word their endpoints' file
 * names and keys use, the applications of an event (user id and status, oldest first), a member's
 * or applicant's info, and recording a decision on an application (returning the name that the
 * reply gives).
 */
private class Team(
    val role: String,
    val word: String,
    val applications: State.(eventId: String) -> List<Pair<String, String>>,
    val info: State.(eventId: String, userId: String) -> Map<String, String>,
    val decide: State.(eventId: String, userId: String, approve: Boolean) -> String
)

private val distributors = Team(
    role = "DISTRIBUTOR",
    word = "distributor",
    applications = { eventId -> distributorApplications.filter { it.eventId == eventId }.map { it.userId to it.status } },
    info = { eventId, userId -> distributorInfo(eventId = eventId, userId = userId) },
    decide = { eventId, userId, approve ->
        val application = distributorApplications.last { it.eventId == eventId && it.userId == userId }
        val decided = application.copy(status = if (approve) "APPROVED" else "REJECTED")
        distributorApplications[distributorApplications.indexOf(application)] = decided
        if (approve) {
            eventRoles.add(EventRoleRecord(eventId = eventId, userId = userId, role = "DISTRIBUTOR"))
        }
        decided.fullName
    }
)

private val merchants = Team(
    role = "MERCHANT",
    word = "merchant",
    applications = { eventId -> merchantApplications.filter { it.eventId == eventId }.map { it.userId to it.status } },
    info = { eventId, userId -> merchantInfo(eventId = eventId, userId = userId) },
    decide = { eventId, userId, approve ->
        val application = merchantApplications.last { it.eventId == eventId && it.userId == userId }
        val decided = application.copy(status = if (approve) "APPROVED" else "REJECTED")
        merchantApplications[merchantApplications.indexOf(application)] = decided
        if (approve) {
            addMerchant(eventId = eventId, userId = userId, organisationName = decided.organisationName)
        }
        decided.organisationName
    }
)

/**
 * The endpoints of a team, e.g. for distributors (merchants alike, with merchant for
 * distributor):
 * - OrganiserDistributorRequest, organiser_view_distributor_list.php. The reply is
 *   OrganiserDistributorResponse: connection, session_status, user_detail, event (with
 *   remaining_distributor_quantity), pending_list, distributor_list and rejected_list.
 * - OrganiserAddDistributorRequest: distributor_user_name. Makes that user a distributor of the
 *   event while the quota lasts (a merchant only of a token event, with a QR code to be paid at);
 *   an unknown user is refused. The reply is OrganiserAddDistributorResponse: connection,
 *   session_status, user_detail, add_distributor.
 * - OrganiserViewDistributorRequest: distributor_user_id. The reply is
 *   OrganiserViewDistributorResponse: connection, session_status, user_detail, distributor_info
 *   (with the application's details, when there is one).
 * - OrganiserApproveDistributorRequest: distributor_user_id, action APPROVE or REJECT. Approving
 *   (within the quota) makes the applicant a member; only a pending application can be rejected.
 *   The reply is OrganiserApproveDistributorResponse: connection, session_status, user_detail,
 *   approval_status.
 */
private fun teamEndpoints(state: State, photoUrl: (String) -> String, team: Team): Map<String, Endpoint> = mapOf(
    "organiser_view_${team.word}_list.php" to { request ->
        state.sessionReply(request = request) { user ->
            put("user_detail", user.detail(token = request.field(name = "session_token")))
            state.managedEvent(request = request, user = user)?.let { event ->
                put(
                    "event",
                    state.eventDetail(event = event, user = user, photoUrl = photoUrl) +
                        ("remaining_${team.word}_quantity" to state.remainingQuota(event = event, role = team.role).toString())
                )
                val applicants = team.applications(state, event.id)
                    .filterNot { (userId, _) -> state.hasRole(eventId = event.id, userId = userId, role = team.role) }
                fun listed(status: String) = applicants.filter { it.second == status }.map { team.info(state, event.id, it.first) }
                put("pending_list", listed(status = "PENDING"))
                put("${team.word}_list", state.roleUserIds(eventId = event.id, role = team.role).map { team.info(state, event.id, it) })
                put("rejected_list", listed(status = "REJECTED"))
            }
        }
    },
    "organiser_add_${team.word}.php" to { request ->
        state.sessionReply(request = request) { user ->
            put("user_detail", user.detail(token = request.field(name = "session_token")))
            put("add_${team.word}", state.addMember(request = request, user = user, role = team.role, nameKey = "${team.word}_user_name"))
        }
    },
    "organiser_view_${team.word}.php" to { request ->
        state.sessionReply(request = request) { user ->
            put("user_detail", user.detail(token = request.field(name = "session_token")))
            val event = state.managedEvent(request = request, user = user)
            val userId = request.field(name = "${team.word}_user_id")
            if (event != null && (state.hasRole(eventId = event.id, userId = userId, role = team.role) ||
                    team.applications(state, event.id).any { it.first == userId })
            ) {
                put("${team.word}_info", team.info(state, event.id, userId))
            }
        }
    },
    "organiser_approve_${team.word}.php" to { request ->
        state.sessionReply(request = request) { user ->
            put("user_detail", user.detail(token = request.field(name = "session_token")))
            val event = state.managedEvent(request = request, user = user)
            val userId = request.field(name = "${team.word}_user_id")
            val applied = event?.let { team.applications(state, event.id).lastOrNull { it.first == userId }?.second }
            val action = request.field(name = "action")
            val refusal = state.approvalRefusal(event = event, userId = userId, status = applied, action = action, role = team.role)
            if (refusal != null) {
                put("approval_status", status(ok = false, message = refusal))
            } else {
                val approve = action == "APPROVE"
                val name = team.decide(state, event!!.id, userId, approve)
                put("approval_status", status(ok = true, message = "The application of $name is ${if (approve) "approved" else "rejected"}."))
            }
        }
    }
)

/**
 * The event of the request's event_id, when the user is its organiser.
 */
private fun State.managedEvent(request: Request, user: UserRecord): EventRecord? {
    val eventId = request.field(name = "event_id")
    return if (hasRole(eventId = eventId, userId = user.id, role = "ORGANISER")) events.find { it.id == eventId } else null
}

private fun State.hasRole(eventId: String, userId: String, role: String): Boolean =
    eventRoles.any { it.eventId == eventId && it.userId == userId && it.role == role }

private fun State.roleUserIds(eventId: String, role: String): List<String> =
    eventRoles.filter { it.eventId == eventId && it.role == role }.map { it.userId }

/**
 * How many more distributors or merchants the event's paid plan orders allow.
 */
private fun State.remainingQuota(event: EventRecord, role: String): Int =
    (
        orders.filter { it.eventId == event.id && it.paymentStatus == "PAID" }
            .sumOf { (if (role == "DISTRIBUTOR") it.distributorQuantity else it.merchantQuantity).toIntOrNull() ?: 0 } -
            roleUserIds(eventId = event.id, role = role).size
        ).coerceAtLeast(0)

/**
 * Gives the user named in the request the role in the event, or refuses; the status block of the
 * reply.
 */
private fun State.addMember(request: Request, user: UserRecord, role: String, nameKey: String): Map<String, String> {
    val event = managedEvent(request = request, user = user)
    val name = request.field(name = nameKey).trim()
    val member = users.find { it.username == name && name.isNotEmpty() }
    val title = role.lowercase().replace("checker", "ticket checker")
    val refusal = when {
        event == null -> "You are not this event's organiser."
        member == null -> "No user goes by the username \"$name\"."
        role == "MERCHANT" && event.eventType != "TOKEN" -> "Merchants join token events only."
        hasRole(eventId = event.id, userId = member.id, role = role) -> "${member.fullName} is already a $title of this event."
        role != "CHECKER" && remainingQuota(event = event, role = role) == 0 -> "Your $title quota is used up. Please buy more."
        else -> null
    }
    if (refusal != null) {
        return status(ok = false, message = refusal)
    }
    if (role == "MERCHANT") {
        addMerchant(eventId = event!!.id, userId = member!!.id, organisationName = member.fullName)
    } else {
        eventRoles.add(EventRoleRecord(eventId = event!!.id, userId = member!!.id, role = role))
    }
    return status(ok = true, message = "${member.fullName} is now a $title of this event.")
}

/**
 * Why an application can't be approved or rejected, or null when it can.
 */
private fun State.approvalRefusal(event: EventRecord?, userId: String, status: String?, action: String, role: String): String? =
    when {
        event == null -> "You are not this event's organiser."
        status == null -> "This user has not applied to join this event."
        hasRole(eventId = event.id, userId = userId, role = role) -> "This user has already joined this event."
        action == "REJECT" && status != "PENDING" -> "Only a pending application can be rejected."
        action == "APPROVE" && remainingQuota(event = event, role = role) == 0 -> "Your ${role.lowercase()} quota is used up. Please buy more."
        action != "APPROVE" && action != "REJECT" -> "Please approve or reject the application."
        else -> null
    }

/**
 * Makes the user a merchant of the event, with the QR code that payers scan.
 */
private fun State.addMerchant(eventId: String, userId: String, organisationName: String) {
    eventRoles.add(EventRoleRecord(eventId = eventId, userId = userId, role = "MERCHANT"))
    merchants.add(MerchantRecord(eventId = eventId, userId = userId, organisationName = organisationName, qrCode = "MERCHANT-$eventId-$userId", sales = "0.00"))
}

/**
 * A distributor or applicant as the app's Distributor reads it: the latest application's details,
 * else the user's; one who joined through an approved application is a sub-distributor.
 */
private fun State.distributorInfo(eventId: String, userId: String): Map<String, String> {
    val user = users.first { it.id == userId }
    val application = distributorApplications.lastOrNull { it.eventId == eventId && it.userId == userId }
    val joined = hasRole(eventId = eventId, userId = userId, role = "DISTRIBUTOR")
    return mapOf(
        "user_id" to user.id,
        "cover_photo_url" to user.coverPhotoUrl,
        "full_name" to (application?.fullName ?: user.fullName),
        "user_name" to user.username,
        "is_sub" to if (joined && application?.status == "APPROVED") "YES" else "NO",
        "referral_user_id" to application?.referralUserId.orEmpty(),
        "referral_user_name" to application?.referralUserName.orEmpty(),
        "approval_status" to if (joined) "APPROVED" else application?.status.orEmpty(),
        "mobile_no" to (application?.mobileNo ?: user.mobileNo),
        "email" to (application?.email ?: user.email),
        "occupation" to application?.occupation.orEmpty(),
        "remark" to application?.remark.orEmpty(),
        "user_role" to "DISTRIBUTOR"
    )
}

/**
 * A merchant or applicant as the app's Merchant reads it: the latest application's details, else
 * the user's and the merchant's organisation.
 */
private fun State.merchantInfo(eventId: String, userId: String): Map<String, String> {
    val user = users.first { it.id == userId }
    val application = merchantApplications.lastOrNull { it.eventId == eventId && it.userId == userId }
    val joined = hasRole(eventId = eventId, userId = userId, role = "MERCHANT")
    return mapOf(
        "user_id" to user.id,
        "cover_photo_url" to user.coverPhotoUrl,
        "user_full_name" to user.fullName,
        "user_name" to user.username,
        "is_sub" to "NO",
        "approval_status" to if (joined) "APPROVED" else application?.status.orEmpty(),
        "organisation_name" to (application?.organisationName
            ?: merchants.find { it.eventId == eventId && it.userId == userId }?.organisationName.orEmpty())
    ) + application.formFields(user = user)
}
