/*
 * Wraps an already encoded photo in a PhotoData and builds an upload request for the repository,
 * with the user's credentials attached.
 */
package my.com.mellevex.aboveconnect.feature.organiser.photo_gallery.domain.use_case

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.organiser.photo_gallery.data.dto.OrganiserUploadPhotoRequest
import my.com.mellevex.aboveconnect.feature.organiser.photo_gallery.data.dto.OrganiserUploadPhotoResponse
import my.com.mellevex.aboveconnect.feature.organiser.photo_gallery.domain.models.PhotoData
import my.com.mellevex.aboveconnect.feature.organiser.photo_gallery.domain.repository.OrganiserPhotoRepository

class OrganiserUploadPhotoUseCase @Inject constructor(
    private val repository: OrganiserPhotoRepository
) {

    /**
     * base64 must already hold the encoded image, because this method does no encoding or size
     * check. The string becomes PhotoData.fileData, which is sent under file_data, and action is
     * fixed to UPLOAD.
     */
    operator fun invoke(
        user: User,
        eventId: String,
        base64: String
    ): Flow<DataResult<OrganiserUploadPhotoResponse>> = repository.uploadPhoto(
        OrganiserUploadPhotoRequest(
            userId = user.id,
            sessionToken = user.token,
            eventId = eventId,
            action = "UPLOAD",
            formData = PhotoData(base64)
        )
    )
}
