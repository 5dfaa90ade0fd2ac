/*
 * Response to the ticket menu request, holding connection and session status with the user's
 * details, the event and its setup progress, keyed by the JSON names.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_menu.data.dto

import com.google.gson.annotations.SerializedName
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.organiser.ticket_menu.domain.models.SetupProgress

/**
 * Every property has a default, so a key missing from the JSON leaves that default object in
 * place.
 */
data class OrganiserTicketMenuResponse(
    val connection: ResponseStatus = ResponseStatus(),
    @SerializedName("session_status") val sessionStatus: ResponseStatus = ResponseStatus(),
    @SerializedName("user_detail") val userDetail: User = User(),
    val event: Event = Event(),
    @SerializedName("setup_progress") val setupProgress: SetupProgress = SetupProgress()
)
