/*
 * Request body for the admission-results call; Gson writes each field under its snake_case key,
 * defaulting to empty strings.
 */
package my.com.mellevex.aboveconnect.feature.organiser.view_admission.data.dto

import com.google.gson.annotations.SerializedName

data class OrganiserViewAdmissionRequest(
    @SerializedName("user_id") val userId: String = "",
    @SerializedName("session_token") val sessionToken: String = "",
    @SerializedName("event_id") val eventId: String = ""
)
