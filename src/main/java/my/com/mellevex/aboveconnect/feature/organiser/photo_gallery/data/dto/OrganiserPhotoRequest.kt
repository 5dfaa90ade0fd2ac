/*
 * Gson request body naming a user, their session token and an event, each under a snake_case key.
 */
package my.com.mellevex.aboveconnect.feature.organiser.photo_gallery.data.dto

import com.google.gson.annotations.SerializedName

data class OrganiserPhotoRequest(
    @SerializedName("user_id") val userId: String = "",
    @SerializedName("session_token") val sessionToken: String = "",
    @SerializedName("event_id") val eventId: String = ""
)
