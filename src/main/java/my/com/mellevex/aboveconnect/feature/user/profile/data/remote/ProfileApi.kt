/*
 * Declares the Retrofit calls for profile features. Each call POSTs its request DTO as the JSON
 * body and suspends until the matching response DTO is deserialised. The paths are relative, so
 * they resolve against the base URL of the Retrofit instance that creates this interface.
 */
package my.com.mellevex.aboveconnect.feature.user.profile.data.remote

import my.com.mellevex.aboveconnect.feature.user.profile.data.dto.LogoutRequest
import my.com.mellevex.aboveconnect.feature.user.profile.data.dto.LogoutResponse
import my.com.mellevex.aboveconnect.feature.user.profile.data.dto.RemoveProfilePhotoRequest
import my.com.mellevex.aboveconnect.feature.user.profile.data.dto.RemoveProfilePhotoResponse
import my.com.mellevex.aboveconnect.feature.user.profile.data.dto.RetrieveProfileRequest
import my.com.mellevex.aboveconnect.feature.user.profile.data.dto.RetrieveProfileResponse
import my.com.mellevex.aboveconnect.feature.user.profile.data.dto.UploadProfilePhotoRequest
import my.com.mellevex.aboveconnect.feature.user.profile.data.dto.UploadProfilePhotoResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface ProfileApi {

    @POST("view_personal_profile.php")
    suspend fun viewProfile(
        @Body request: RetrieveProfileRequest
    ): RetrieveProfileResponse

    /**
     * Sends the user's identity, session token, action and photo data in one body. The reply
     * reports the upload status separately from the session and connection statuses.
     */
    @POST("user_photo_upload.php")
    suspend fun uploadPhoto(
        @Body request: UploadProfilePhotoRequest
    ): UploadProfilePhotoResponse

    @POST("user_photo_remove.php")
    suspend fun removePhoto(
        @Body request: RemoveProfilePhotoRequest
    ): RemoveProfilePhotoResponse

    /**
     * Posts a LogoutRequest to logout.php.
     */
    @POST("logout.php")
    suspend fun logout(
        @Body request: LogoutRequest
    ): LogoutResponse
}
