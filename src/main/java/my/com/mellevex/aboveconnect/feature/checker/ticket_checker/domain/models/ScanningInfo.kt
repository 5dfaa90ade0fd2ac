/*
 * Holds an event's ticket totals as text, with Gson mapping each field from the snake_case key
 * named in its annotation.
 */
package my.com.mellevex.aboveconnect.feature.checker.ticket_checker.domain.models

import com.google.gson.annotations.SerializedName

data class ScanningInfo(
    @SerializedName("total_event_ticket")
    val totalEventTicket: String = "",

    @SerializedName("total_scanned")
    val totalScanned: String = "",

    @SerializedName("total_scanned_by_me")
    val totalScannedByMe: String = ""
)
