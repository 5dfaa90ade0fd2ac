/*
 * A save result holding status, message and event id, all empty strings by default; Gson fills
 * eventId from the event_id key.
 */
package my.com.mellevex.aboveconnect.feature.organiser.token_event_setting.domain.models

import com.google.gson.annotations.SerializedName

data class OrganiserTokenEventSaveStatus (
    val status :String = "",
    val message :String = "",
    @SerializedName("event_id")
    val eventId :String = "",
)
