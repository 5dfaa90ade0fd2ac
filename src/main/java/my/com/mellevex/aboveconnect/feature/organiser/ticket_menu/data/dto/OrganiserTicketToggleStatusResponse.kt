/*
 * Response to the status request, shaped like the menu response but with a separate toggle_status
 * result in place of setup progress.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_menu.data.dto

import com.google.gson.annotations.SerializedName
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.domain.models.User

/**
 * All properties default to empty objects, so a partial JSON body still yields a complete
 * instance.
 */
data class OrganiserTicketToggleStatusResponse(
    val connection: ResponseStatus = ResponseStatus(),
    @SerializedName("session_status") val sessionStatus: ResponseStatus = ResponseStatus(),
    @SerializedName("user_detail") val userDetail: User = User(),
    val event: Event = Event(),
    @SerializedName("toggle_status") val toggleStatus: ResponseStatus = ResponseStatus()
)
