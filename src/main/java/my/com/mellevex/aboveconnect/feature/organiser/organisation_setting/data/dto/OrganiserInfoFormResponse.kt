/*
 * Response body of the organiser info form endpoint: connection and session statuses, user
 * details, the event info and an optional save result.
 */
package my.com.mellevex.aboveconnect.feature.organiser.organisation_setting.data.dto

import com.google.gson.annotations.SerializedName
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.organiser.organisation_setting.domain.models.EventSaveStatus

/**
 * saveStatus is the only nullable field and defaults to null, so callers must check it before use.
 */
data class OrganiserInfoFormResponse(
    val connection: ResponseStatus = ResponseStatus(),
    @SerializedName("session_status")
    val sessionStatus: ResponseStatus = ResponseStatus(),
    @SerializedName("user_detail")
    val userDetail: User = User(),
    @SerializedName("event_info")
    val eventInfo: Event = Event(),
    @SerializedName("save_status")
    val saveStatus: EventSaveStatus? = null
)
