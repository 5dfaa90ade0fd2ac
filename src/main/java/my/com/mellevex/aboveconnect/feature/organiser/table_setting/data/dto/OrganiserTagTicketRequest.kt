/*
 * Body posted to tag a list of tickets with one tag name for an event, with the user's session;
 * Gson writes each field under its snake_case key.
 */
package my.com.mellevex.aboveconnect.feature.organiser.table_setting.data.dto

import com.google.gson.annotations.SerializedName

data class OrganiserTagTicketRequest(
    @SerializedName("user_id") val userId: String = "",
    @SerializedName("session_token") val sessionToken: String = "",
    @SerializedName("event_id") val eventId: String = "",
    @SerializedName("tag_name") val tagName: String = "",
    @SerializedName("ticket_list") val ticketList: List<String> = emptyList(),
)
