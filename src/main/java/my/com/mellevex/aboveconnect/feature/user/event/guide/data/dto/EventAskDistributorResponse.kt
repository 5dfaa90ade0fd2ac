/*
 * Reply to an ask-distributor call, with separate statuses for the connection, the session and the
 * ask itself, alongside user and event details.
 */
package my.com.mellevex.aboveconnect.feature.user.event.guide.data.dto

import com.google.gson.annotations.SerializedName
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.domain.models.User

/**
 * Every property has a default, so a reply missing a key still gives non-null empty values;
 * connection has no annotation and maps to its property name.
 */
data class EventAskDistributorResponse(
    val connection: ResponseStatus = ResponseStatus(),
    @SerializedName("session_status") val sessionStatus: ResponseStatus = ResponseStatus(),
    @SerializedName("user_detail") val userDetail: User = User(),
    @SerializedName("event") val event: Event = Event(),
    @SerializedName("ask_status") val askStatus: ResponseStatus = ResponseStatus()
)
