/*
 * Builds a photo-removal request from a User and forwards it to the repository, returning its Flow
 * of results unmodified.
 */
package my.com.mellevex.aboveconnect.feature.user.profile.domain.use_case

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.user.profile.data.dto.RemoveProfilePhotoRequest
import my.com.mellevex.aboveconnect.feature.user.profile.data.dto.RemoveProfilePhotoResponse
import my.com.mellevex.aboveconnect.feature.user.profile.domain.repository.ProfileRepository

class RemoveProfilePhotoUseCase @Inject constructor(
    private val repository: ProfileRepository,
){
    operator fun invoke(user: User) : Flow<DataResult<RemoveProfilePhotoResponse>>{

        // Action is fixed to the literal REMOVE, just as the upload use case sets UPLOAD on its
        // own request type. The id and token are copied from the User as they are.
        val request = RemoveProfilePhotoRequest(
            userId = user.id,
            sessionToken = user.token,
            action = "REMOVE"
        )

        return repository.removePhoto(request)
    }
}
