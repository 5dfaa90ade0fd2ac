/*
 * Gson request body for a single scan, holding the user, session token, event and scanned code
 * under snake_case JSON keys.
 */
package my.com.mellevex.aboveconnect.feature.checker.ticket_checker.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to an empty string, so the no-argument form serializes all four keys with
 * empty values.
 */
data class CheckerScanRequest(
    @SerializedName("user_id")
    val userId: String = "",
    @SerializedName("session_token")
    val sessionToken: String = "",
    @SerializedName("event_id")
    val eventId: String = "",
    @SerializedName("scan_code")
    val scanCode: String = ""
)
