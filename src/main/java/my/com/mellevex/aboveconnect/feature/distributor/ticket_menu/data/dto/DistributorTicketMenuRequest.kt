/*
 * Body posted to distributor_view_event.php. Gson writes each property under its snake_case key,
 * and any argument left out is sent as an empty string.
 */
package my.com.mellevex.aboveconnect.feature.distributor.ticket_menu.data.dto

import com.google.gson.annotations.SerializedName

data class DistributorTicketMenuRequest(
    @SerializedName("user_id")
    val userId: String = "",
    @SerializedName("session_token")
    val sessionToken: String = "",
    @SerializedName("event_id")
    val eventId: String = "",
)
