/*
 * Reply read from distributor_view_event.php. It holds the connection and session statuses, the
 * user's details, the event, and an is_sub flag kept as a raw string.
 */
package my.com.mellevex.aboveconnect.feature.distributor.ticket_menu.data.dto

import com.google.gson.annotations.SerializedName

import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.domain.models.User

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor and Gson keeps these
 * defaults for keys missing from the JSON.
 */
data class DistributorTicketMenuResponse(
    val connection: ResponseStatus = ResponseStatus(),
    @SerializedName("session_status")
    val sessionStatus: ResponseStatus = ResponseStatus(),
    @SerializedName("user_detail")
    val userDetail: User = User(),
    val event: Event = Event(),
    @SerializedName("is_sub")
    val isSub: String = "",
)
