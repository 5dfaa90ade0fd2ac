/*
 * Uploads a new profile photo. The caller supplies the image already encoded as a base64 string,
 * which is wrapped with the User's credentials into an upload request whose Flow is returned
 * unchanged.
 */
package my.com.mellevex.aboveconnect.feature.user.profile.domain.use_case

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.user.profile.domain.models.ProfilePhotoData
import my.com.mellevex.aboveconnect.feature.user.profile.data.dto.UploadProfilePhotoRequest
import my.com.mellevex.aboveconnect.feature.user.profile.data.dto.UploadProfilePhotoResponse
import my.com.mellevex.aboveconnect.feature.user.profile.domain.repository.ProfileRepository

class UploadProfilePhotoUseCase @Inject constructor(
    private val repository: ProfileRepository,
){
    /**
     * base64 is stored as fileData exactly as given, with no encoding, emptiness or size check
     * here.
     */
    operator fun invoke(user: User, base64 : String) : Flow<DataResult<UploadProfilePhotoResponse>>{
        val data = ProfilePhotoData(
            fileData = base64
        )
        // Action is the fixed literal UPLOAD, and the photo goes nested in formData, not as a
        // top-level field.
        val request = UploadProfilePhotoRequest(
            userId = user.id,
            sessionToken = user.token,
            action = "UPLOAD",
            formData = data,
        )

        return repository.uploadPhoto(request)
    }
}
