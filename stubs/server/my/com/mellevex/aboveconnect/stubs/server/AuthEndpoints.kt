/*
 * Part of the stand-in for the app's PHP JSON backend (see StandInServer): the endpoints the login,
 * sign-up and reset-password screens call.
 */
package my.com.mellevex.aboveconnect.stubs.server

fun authEndpoints(state: State): Map<String, Endpoint> = mapOf(
    // LoginRequest: email, password (MD5 hex). The reply is LoginResponse: connection,
    // login_status, user_detail with a new session token.
    "login.php" to { request ->
        val email = request.field(name = "email")
        val password = request.field(name = "password")
        val user = state.users.find { it.email.equals(email, ignoreCase = true) }
        state.reply {
            if (user == null || user.password != password) {
                put("login_status", status(ok = false, message = "The e-mail or password is incorrect."))
            } else {
                put("login_status", status(ok = true, message = "Logged in."))
                put("user_detail", user.detail(token = state.openSession(userId = user.id)))
            }
        }
    },
    // ThirdPartyLoginRequest: platform (GOOGLE or FACEBOOK), unique_id, name, email, photo_url.
    // The user of that platform and id, else the user of that e-mail (then linked to it), else a
    // new user; the reply is LoginResponse with a new session token.
    "login_with.php" to { request ->
        val platform = request.field(name = "platform")
        val uniqueId = request.field(name = "unique_id")
        val email = request.field(name = "email")
        state.reply {
            if (platform.isBlank() || uniqueId.isBlank()) {
                put("login_status", status(ok = false, message = "The sign-in could not be verified."))
                return@reply
            }
            val user = state.users.find { it.platform == platform && it.uniqueId == uniqueId }
                ?: state.users.find { email.isNotBlank() && it.email.equals(email, ignoreCase = true) }
                    ?.also { linked ->
                        linked.platform = platform
                        linked.uniqueId = uniqueId
                    }
                ?: UserRecord(
                    id = state.nextUserId(),
                    fullName = request.field(name = "name"),
                    username = email.ifBlank { "$platform-$uniqueId" },
                    email = email,
                    status = "active",
                    coverPhotoUrl = request.field(name = "photo_url"),
                    qrCode = email.ifBlank { "$platform-$uniqueId" },
                    platform = platform,
                    uniqueId = uniqueId
                ).also { state.users.add(it) }
            put("login_status", status(ok = true, message = "Logged in."))
            put("user_detail", user.detail(token = state.openSession(userId = user.id)))
        }
    },
    // FCMRequest: user_id, session_token, fcm_token. The reply is FCMResponse: connection,
    // session_status, user_detail, fcm_token_status.
    "update_fcm_token.php" to { request ->
        state.sessionReply(request = request) { user ->
            val fcmToken = request.field(name = "fcm_token")
            put("user_detail", user.detail(token = request.field(name = "session_token")))
            if (fcmToken.isBlank()) {
                put("fcm_token_status", status(ok = false, message = "No notification token was given."))
            } else {
                user.fcmToken = fcmToken
                put("fcm_token_status", status(ok = true, message = "The notification token is saved."))
            }
        }
    },
    // RegisterRequest: full_name, mobile_no, date_of_birth, gender, nationality, username (the
    // e-mail), password and password_repeat (MD5 hex). The reply is RegisterResponse: connection,
    // signup_status.
    "signup_email.php" to { request ->
        val email = request.field(name = "username")
        val password = request.field(name = "password")
        state.reply {
            val refusal = when {
                email.isBlank() -> "Please enter your e-mail."
                password != request.field(name = "password_repeat") -> "The passwords do not match."
                state.users.any { it.email.equals(email, ignoreCase = true) } ->
                    "This e-mail is already registered."
                else -> null
            }
            if (refusal != null) {
                put("signup_status", status(ok = false, message = refusal))
                return@reply
            }
            state.users.add(
                UserRecord(
                    id = state.nextUserId(),
                    fullName = request.field(name = "full_name"),
                    username = email,
                    email = email,
                    password = password,
                    mobileNo = request.field(name = "mobile_no"),
                    dateOfBirth = request.field(name = "date_of_birth"),
                    gender = request.field(name = "gender"),
                    nationality = request.field(name = "nationality"),
                    status = "active",
                    qrCode = email
                )
            )
            put(
                "signup_status",
                status(ok = true, message = "Your account has been created. Please log in.")
            )
        }
    },
    // ResetPasswordRequest: username (the e-mail the person typed). The reply is
    // ResetPasswordResponse: connection, reset_status.
    "reset_password.php" to { request ->
        val username = request.field(name = "username")
        val user = state.users.find {
            username.isNotBlank() &&
                (it.email.equals(username, ignoreCase = true) ||
                    it.username.equals(username, ignoreCase = true))
        }
        state.reply {
            if (user == null) {
                put("reset_status", status(ok = false, message = "No account uses this e-mail."))
            } else {
                state.passwordResets.add(user.email)
                put(
                    "reset_status",
                    status(ok = true, message = "A link to reset your password has been sent to ${user.email}.")
                )
            }
        }
    }
)
