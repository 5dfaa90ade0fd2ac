/*
 * Reply from the event info form endpoint, filled by Gson: connection and session checks, the
 * user's details, the event's info and, optionally, a save outcome.
 */
package my.com.mellevex.aboveconnect.feature.organiser.token_event_setting.data.dto

import com.google.gson.annotations.SerializedName
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.organiser.token_event_setting.domain.models.OrganiserTokenEventSaveStatus

/**
 * Only saveStatus is nullable, and it keeps its null default when the reply has no save_status
 * key.
 */
data class OrganiserTokenEventInfoFormResponse(
    val connection: ResponseStatus = ResponseStatus(),
    @SerializedName("session_status") val sessionStatus: ResponseStatus = ResponseStatus(),
    @SerializedName("user_detail") val userDetail: User = User(),
    @SerializedName("event_info") val eventInfo: Event = Event(),
    @SerializedName("save_status") val saveStatus: OrganiserTokenEventSaveStatus? = null
)
