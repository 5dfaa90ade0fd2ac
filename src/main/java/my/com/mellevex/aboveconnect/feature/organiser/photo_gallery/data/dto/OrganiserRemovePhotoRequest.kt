/*
 * Request body for removing one photo, named by its file URL, from an event, sent with the user ID
 * and session token.
 */
package my.com.mellevex.aboveconnect.feature.organiser.photo_gallery.data.dto

import com.google.gson.annotations.SerializedName

/**
 * SerializedName maps the camelCase fields to snake_case JSON keys, and every field defaults to an
 * empty string.
 */
data class OrganiserRemovePhotoRequest(
    @SerializedName("user_id")
    val userId: String = "",
    @SerializedName("session_token")
    val sessionToken: String = "",
    @SerializedName("event_id")
    val eventId: String = "",
    val action: String = "",
    @SerializedName("file_url")
    val fileUrl: String = ""
)
