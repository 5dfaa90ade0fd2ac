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
fun organiserTeamEndpoints(state: State, photoUrl: (String) -> String): Map<String, Endpoint> = mapOf(
    // OrganiserDistributorRequest. The reply is OrganiserDistributorResponse: connection,
    // session_status, user_detail, event (with remaining_distributor_quantity), pending_list,
    // distributor_list and rejected_list.
    "organiser_view_distributor_list.php" to { request ->
        state.sessionReply(request = request) { user ->
            put("user_detail", user.detail(token = request.field(name = "session_token")))
            state.managedEvent(request = request, user = user)?.let { event ->
                put(
                    "event",
                    state.eventDetail(event = event, user = user, photoUrl = photoUrl) +
                        ("remaining_distributor_quantity" to state.remainingQuota(event = event, role = "DISTRIBUTOR").toString())
                )
                val applicants = state.distributorApplications.filter { it.eventId == event.id }
                    .filterNot { state.hasRole(eventId = event.id, userId = it.userId, role = "DISTRIBUTOR") }
                put("pending_list", applicants.filter { it.status == "PENDING" }.map { state.distributorInfo(eventId = event.id, userId = it.userId) })
                put("distributor_list", state.roleUserIds(eventId = event.id, role = "DISTRIBUTOR").map { state.distributorInfo(eventId = event.id, userId = it) })
                put("rejected_list", applicants.filter { it.status == "REJECTED" }.map { state.distributorInfo(eventId = event.id, userId = it.userId) })
            }
        }
    },
    // OrganiserAddDistributorRequest: distributor_user_name. Makes that user a distributor of the
    // event while the quota lasts; an unknown user is refused. The reply is
    // OrganiserAddDistributorResponse: connection, session_status, user_detail, add_distributor.
    "organiser_add_distributor.php" to { request ->
        state.sessionReply(request = request) { user ->
            put("user_detail", user.detail(token = request.field(name = "session_token")))
            put("add_distributor", state.addMember(request = request, user = user, role = "DISTRIBUTOR", nameKey = "distributor_user_name"))
        }
    },
    // OrganiserViewDistributorRequest: distributor_user_id. The reply is
    // OrganiserViewDistributorResponse: connection, session_status, user_detail, distributor_info
    // (with the application's details, when there is one).
    "organiser_view_distributor.php" to { request ->
        state.sessionReply(request = request) { user ->
            put("user_detail", user.detail(token = request.field(name = "session_token")))
            val event = state.managedEvent(request = request, user = user)
            val userId = request.field(name = "distributor_user_id")
            if (event != null && (state.hasRole(eventId = event.id, userId = userId, role = "DISTRIBUTOR") ||
                    state.distributorApplications.any { it.eventId == event.id && it.userId == userId })
            ) {
                put("distributor_info", state.distributorInfo(eventId = event.id, userId = userId))
            }
        }
    },
    // OrganiserApproveDistributorRequest: distributor_user_id, action APPROVE or REJECT. Approving
    // (within the quota) makes the applicant a distributor; only a pending application can be
    // rejected. The reply is OrganiserApproveDistributorResponse: connection, session_status,
    // user_detail, approval_status.
    "organiser_approve_distributor.php" to { request ->
        state.sessionReply(request = request) { user ->
            put("user_detail", user.detail(token = request.field(name = "session_token")))
            val event = state.managedEvent(request = request, user = user)
            val userId = request.field(name = "distributor_user_id")
            val application = event?.let { state.distributorApplications.lastOrNull { it.eventId == event.id && it.userId == userId } }
            val action = request.field(name = "action")
            val refusal = state.approvalRefusal(event = event, userId = userId, status = application?.status, action = action, role = "DISTRIBUTOR")
            if (refusal != null) {
                put("approval_status", status(ok = false, message = refusal))
            } else {
                val decided = application!!.copy(status = if (action == "APPROVE") "APPROVED" else "REJECTED")
                state.distributorApplications[state.distributorApplications.indexOf(application)] = decided
                if (action == "APPROVE") {
                    state.eventRoles.add(EventRoleRecord(eventId = event!!.id, userId = userId, role = "DISTRIBUTOR"))
                }
                put("approval_status", status(ok = true, message = "The application of ${decided.fullName} is ${decided.status.lowercase()}."))
            }
        }
    },
    // OrganiserMerchantRequest. The reply is OrganiserMerchantResponse: connection,
    // session_status, user_detail, event (with remaining_merchant_quantity), pending_list,
    // merchant_list and rejected_list.
    "organiser_view_merchant_list.php" to { request ->
        state.sessionReply(request = request) { user ->
            put("user_detail", user.detail(token = request.field(name = "session_token")))
            state.managedEvent(request = request, user = user)?.let { event ->
                put(
                    "event",
                    state.eventDetail(event = event, user = user, photoUrl = photoUrl) +
                        ("remaining_merchant_quantity" to state.remainingQuota(event = event, role = "MERCHANT").toString())
                )
                val applicants = state.merchantApplications.filter { it.eventId == event.id }
                    .filterNot { state.hasRole(eventId = event.id, userId = it.userId, role = "MERCHANT") }
                put("pending_list", applicants.filter { it.status == "PENDING" }.map { state.merchantInfo(eventId = event.id, userId = it.userId) })
                put("merchant_list", state.roleUserIds(eventId = event.id, role = "MERCHANT").map { state.merchantInfo(eventId = event.id, userId = it) })
                put("rejected_list", applicants.filter { it.status == "REJECTED" }.map { state.merchantInfo(eventId = event.id, userId = it.userId) })
            }
        }
    },
    // OrganiserAddMerchantRequest: merchant_user_name. Makes that user a merchant of the token
    // event while the quota lasts, with a QR code to be paid at; an unknown user is refused. The
    // reply is OrganiserAddMerchantResponse: connection, session_status, user_detail,
    // add_merchant.
    "organiser_add_merchant.php" to { request ->
        state.sessionReply(request = request) { user ->
            put("user_detail", user.detail(token = request.field(name = "session_token")))
            put("add_merchant", state.addMember(request = request, user = user, role = "MERCHANT", nameKey = "merchant_user_name"))
        }
    },
    // OrganiserViewMerchantRequest: merchant_user_id. The reply is OrganiserViewMerchantResponse:
    // connection, session_status, user_detail, merchant_info (with the application's details, when
    // there is one).
    "organiser_view_merchant.php" to { request ->
        state.sessionReply(request = request) { user ->
            put("user_detail", user.detail(token = request.field(name = "session_token")))
            val event = state.managedEvent(request = request, user = user)
            val userId = request.field(name = "merchant_user_id")
            if (event != null && (state.hasRole(eventId = event.id, userId = userId, role = "MERCHANT") ||
                    state.merchantApplications.any { it.eventId == event.id && it.userId == userId })
            ) {
                put("merchant_info", state.merchantInfo(eventId = event.id, userId = userId))
            }
        }
    },
    // OrganiserApproveMerchantRequest: merchant_user_id, action APPROVE or REJECT, as for
    // distributors; an approved merchant gets a QR code to be paid at. The reply is
    // OrganiserApproveMerchantResponse: connection, session_status, user_detail, approval_status.
    "organiser_approve_merchant.php" to { request ->
        state.sessionReply(request = request) { user ->
            put("user_detail", user.detail(token = request.field(name = "session_token")))
            val event = state.managedEvent(request = request, user = user)
            val userId = request.field(name = "merchant_user_id")
            val application = event?.let { state.merchantApplications.lastOrNull { it.eventId == event.id && it.userId == userId } }
            val action = request.field(name = "action")
            val refusal = state.approvalRefusal(event = event, userId = userId, status = application?.status, action = action, role = "MERCHANT")
            if (refusal != null) {
                put("approval_status", status(ok = false, message = refusal))
            } else {
                val decided = application!!.copy(status = if (action == "APPROVE") "APPROVED" else "REJECTED")
                state.merchantApplications[state.merchantApplications.indexOf(application)] = decided
                if (action == "APPROVE") {
                    state.addMerchant(eventId = event!!.id, userId = userId, organisationName = decided.organisationName)
                }
                put("approval_status", status(ok = true, message = "The application of ${decided.organisationName} is ${decided.status.lowercase()}."))
            }
        }
    },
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
            ?: merchants.find { it.eventId == eventId && it.userId == userId }?.organisationName.orEmpty()),
        "organisation_address" to application?.organisationAddress.orEmpty(),
        "contact_person" to (application?.contactPerson ?: user.fullName),
        "mobile_no" to (application?.mobileNo ?: user.mobileNo),
        "email" to (application?.email ?: user.email),
        "position" to application?.position.orEmpty(),
        "bank_name" to application?.bankName.orEmpty(),
        "bank_account_no" to application?.bankAccountNo.orEmpty(),
        "bank_account_holder_name" to application?.bankAccountHolderName.orEmpty(),
        "product_description" to application?.productDescription.orEmpty()
    )
}
