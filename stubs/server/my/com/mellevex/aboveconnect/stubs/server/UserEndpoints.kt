/*
 * Part of the stand-in for the app's PHP JSON backend (see StandInServer): the endpoints the home
 * and profile screens call. Each takes user_id and session_token.
 */
package my.com.mellevex.aboveconnect.stubs.server

/**
 * qrCodeUrl names where a QR code picture that holds the given code is served.
 */
fun userEndpoints(state: State, qrCodeUrl: (code: String) -> String): Map<String, Endpoint> = mapOf(
    // HomeRequest. The reply is HomeResponse: connection, session_status, user_detail,
    // welcome_box (person_name, welcome_message), slide.
    "main.php" to { request ->
        state.sessionReply(request = request) { user ->
            put("user_detail", user.detail(token = request.field(name = "session_token")))
            put(
                "welcome_box",
                mapOf("person_name" to user.fullName, "welcome_message" to state.welcomeMessage)
            )
            put("slide", state.slides.toList())
        }
    },
    // RetrieveProfileRequest. The reply is RetrieveProfileResponse: connection, session_status,
    // user_detail, personal_profile, whose qr_code is the URL of the user's QR code picture.
    "view_personal_profile.php" to { request ->
        state.sessionReply(request = request) { user ->
            val detail = user.detail(token = request.field(name = "session_token"))
            put("user_detail", detail)
            put("personal_profile", detail + ("qr_code" to qrCodeUrl(user.qrCode)))
        }
    },
    // LogoutRequest. Ends the session; the reply is LogoutResponse: connection, session_status,
    // user_detail, logout_status.
    "logout.php" to { request ->
        state.sessionReply(request = request) { user ->
            state.sessions.remove(request.field(name = "session_token"))
            put("user_detail", user.detail(token = ""))
            put("logout_status", status(ok = true, message = "You have logged out."))
        }
    }
)
