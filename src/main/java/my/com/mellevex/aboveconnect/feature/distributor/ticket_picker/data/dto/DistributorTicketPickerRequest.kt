/*
 * Request body for the ticket picker list call; Gson writes each field under its snake_case key,
 * and each field defaults to an empty string.
 */
package my.com.mellevex.aboveconnect.feature.distributor.ticket_picker.data.dto

import com.google.gson.annotations.SerializedName

data class DistributorTicketPickerRequest(
    @SerializedName("user_id")
    val userId: String = "",
    @SerializedName("session_token")
    val sessionToken: String = "",
    @SerializedName("event_id")
    val eventId: String = "",
    @SerializedName("type_id")
    val typeId: String = ""
)
