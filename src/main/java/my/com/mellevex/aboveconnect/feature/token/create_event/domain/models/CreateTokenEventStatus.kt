/*
 * Carries a status, a message and an event id that Gson maps from the event_id key, each
 * defaulting to empty.
 */
package my.com.mellevex.aboveconnect.feature.token.create_event.domain.models

import com.google.gson.annotations.SerializedName

data class  CreateTokenEventStatus(
    val status: String = "",

    val message: String = "",

    @SerializedName("event_id")
    val eventId: String = ""
)
