/*
 * Holds the status, message and event id read from JSON; Gson takes the id from "event_id".
 */
package my.com.mellevex.aboveconnect.feature.organiser.organisation_setting.domain.models

import com.google.gson.annotations.SerializedName

data class EventSaveStatus(
    val status : String = "",
    val message : String = "",
    @SerializedName("event_id")
    val eventId : String = ""
)
