/*
 * Builds a request for an event's photo gallery data from the user's credentials and the event ID,
 * then delegates to the repository's retrieveEvent.
 */
package my.com.mellevex.aboveconnect.feature.organiser.photo_gallery.domain.use_case

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.organiser.photo_gallery.data.dto.OrganiserPhotoRequest
import my.com.mellevex.aboveconnect.feature.organiser.photo_gallery.data.dto.OrganiserPhotoResponse
import my.com.mellevex.aboveconnect.feature.organiser.photo_gallery.domain.repository.OrganiserPhotoRepository

class OrganiserRetrievePhotoEventUseCase @Inject constructor(
    private val repository: OrganiserPhotoRepository
) {

    /**
     * Unlike the other photo use cases, this request carries no action or file field, only userId,
     * sessionToken and eventId.
     */
    operator fun invoke(
        user: User,
        eventId: String
    ): Flow<DataResult<OrganiserPhotoResponse>> = repository.retrieveEvent(
        OrganiserPhotoRequest(
            userId = user.id,
            sessionToken = user.token,
            eventId = eventId
        )
    )
}
