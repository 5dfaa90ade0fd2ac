/*
 * Gson request body that applies an action to one photo file of an event.
 */
package my.com.mellevex.aboveconnect.feature.organiser.photo_gallery.data.dto

import com.google.gson.annotations.SerializedName

/**
 * action has no SerializedName, so its JSON key stays action.
 */
data class OrganiserMarkPhotoRequest(
    @SerializedName("user_id") val userId: String = "",
    @SerializedName("session_token") val sessionToken: String = "",
    @SerializedName("event_id") val eventId: String = "",
    val action: String = "",
    @SerializedName("file_url") val fileUrl: String = "",
)
