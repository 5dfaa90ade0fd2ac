/*
 * Carries the user, session token and event identifiers for a scan-history request, which Gson
 * writes under snake_case keys.
 */
package my.com.mellevex.aboveconnect.feature.checker.scan_history.data.dto

import com.google.gson.annotations.SerializedName

data class CheckerScanHistoryRequest(
    @SerializedName("user_id")
    val userId: String = "",
    @SerializedName("session_token")
    val sessionToken: String = "",
    @SerializedName("event_id")
    val eventId: String = ""
)
