/*
 * Holds ticket totals as strings, mapped by Gson from the JSON keys total_ticket and
 * total_scanned, with empty-string defaults.
 */
package my.com.mellevex.aboveconnect.feature.organiser.view_admission.domain.models

import com.google.gson.annotations.SerializedName

data class TicketScanningSummary(
    @SerializedName("total_ticket")
    val totalTicket: String = "",
    @SerializedName("total_scanned")
    val totalScanned: String = ""
)
