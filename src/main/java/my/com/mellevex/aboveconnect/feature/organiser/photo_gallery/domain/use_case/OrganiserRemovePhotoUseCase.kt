/*
 * Builds a removal request for one photo, identified by its URL, from the user's credentials and
 * hands it to the repository.
 */
package my.com.mellevex.aboveconnect.feature.organiser.photo_gallery.domain.use_case

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.organiser.photo_gallery.data.dto.OrganiserRemovePhotoRequest
import my.com.mellevex.aboveconnect.feature.organiser.photo_gallery.data.dto.OrganiserRemovePhotoResponse
import my.com.mellevex.aboveconnect.feature.organiser.photo_gallery.domain.repository.OrganiserPhotoRepository

class OrganiserRemovePhotoUseCase @Inject constructor(
    private val repository: OrganiserPhotoRepository
) {

    /**
     * Takes the same inputs as the mark use case, but action is fixed to REMOVE and the result is
     * typed as OrganiserRemovePhotoResponse. Nothing here checks that url belongs to eventId.
     */
    operator fun invoke(
        user: User,
        eventId: String,
        url: String
    ): Flow<DataResult<OrganiserRemovePhotoResponse>> = repository.removePhoto(
        OrganiserRemovePhotoRequest(
            userId = user.id,
            sessionToken = user.token,
            eventId = eventId,
            action = "REMOVE",
            fileUrl = url
        )
    )
}
