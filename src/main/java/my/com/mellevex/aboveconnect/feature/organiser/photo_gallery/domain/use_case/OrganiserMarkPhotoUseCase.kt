/*
 * Builds a mark-as-cover request for one photo from the signed-in user's credentials and passes it
 * to the repository.
 */
package my.com.mellevex.aboveconnect.feature.organiser.photo_gallery.domain.use_case

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.organiser.photo_gallery.data.dto.OrganiserMarkPhotoRequest
import my.com.mellevex.aboveconnect.feature.organiser.photo_gallery.data.dto.OrganiserMarkPhotoResponse
import my.com.mellevex.aboveconnect.feature.organiser.photo_gallery.domain.repository.OrganiserPhotoRepository

class OrganiserMarkPhotoUseCase @Inject constructor(
    private val repository: OrganiserPhotoRepository
) {

    /**
     * Called as useCase(user, eventId, url). user.id and user.token fill the identity fields and
     * action is fixed to MARK. eventId and url are passed through unchecked, so empty strings
     * reach the request as they are.
     */
    operator fun invoke(
        user: User,
        eventId: String,
        url: String
    ): Flow<DataResult<OrganiserMarkPhotoResponse>> = repository.markPhotoAsCover(
        OrganiserMarkPhotoRequest(
            userId = user.id,
            sessionToken = user.token,
            eventId = eventId,
            action = "MARK",
            fileUrl = url
        )
    )
}
