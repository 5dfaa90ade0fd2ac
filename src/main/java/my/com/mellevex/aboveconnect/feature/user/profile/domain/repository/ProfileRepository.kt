/*
 * Declares the profile feature's data contract. It has four operations, and each takes a request
 * DTO and returns a Flow of DataResult around the matching response DTO. The use cases in this
 * package build those requests from a User and hand them here.
 */
package my.com.mellevex.aboveconnect.feature.user.profile.domain.repository

import kotlinx.coroutines.flow.Flow
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.feature.user.profile.data.dto.LogoutRequest
import my.com.mellevex.aboveconnect.feature.user.profile.data.dto.LogoutResponse
import my.com.mellevex.aboveconnect.feature.user.profile.data.dto.RemoveProfilePhotoRequest
import my.com.mellevex.aboveconnect.feature.user.profile.data.dto.RemoveProfilePhotoResponse
import my.com.mellevex.aboveconnect.feature.user.profile.data.dto.RetrieveProfileRequest
import my.com.mellevex.aboveconnect.feature.user.profile.data.dto.RetrieveProfileResponse
import my.com.mellevex.aboveconnect.feature.user.profile.data.dto.UploadProfilePhotoRequest
import my.com.mellevex.aboveconnect.feature.user.profile.data.dto.UploadProfilePhotoResponse

/**
 * The use cases receive this interface through their injected constructors, so they depend only on
 * these signatures.
 */
interface ProfileRepository {

    fun retrieveProfile(request : RetrieveProfileRequest): Flow<DataResult<RetrieveProfileResponse>>

    fun uploadPhoto(request : UploadProfilePhotoRequest): Flow<DataResult<UploadProfilePhotoResponse>>

    fun removePhoto(request : RemoveProfilePhotoRequest): Flow<DataResult<RemoveProfilePhotoResponse>>

    fun logout(request : LogoutRequest): Flow<DataResult<LogoutResponse>>
}
