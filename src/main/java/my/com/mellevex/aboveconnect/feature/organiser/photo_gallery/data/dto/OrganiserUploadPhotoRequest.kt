/*
 * Request body for uploading a photo to an event, sending the photo as a nested PhotoData object
 * under form_data with the user, session and event IDs.
 */
package my.com.mellevex.aboveconnect.feature.organiser.photo_gallery.data.dto

import com.google.gson.annotations.SerializedName
import my.com.mellevex.aboveconnect.feature.organiser.photo_gallery.domain.models.PhotoData

/**
 * formData defaults to PhotoData(), so a request built without a photo still holds a non-null
 * form_data object.
 */
data class OrganiserUploadPhotoRequest(
    @SerializedName("user_id")
    val userId: String = "",
    @SerializedName("session_token")
    val sessionToken: String = "",
    @SerializedName("event_id")
    val eventId: String = "",
    val action: String = "",
    @SerializedName("form_data")
    val formData: PhotoData = PhotoData()
)
