/*
 * Declares the Retrofit endpoints for the organiser photo gallery: viewing an event, uploading a
 * photo, marking a photo as cover and removing one. Each is a suspending POST that sends the
 * request DTO as the body and decodes the response body into the matching response DTO.
 */
package my.com.mellevex.aboveconnect.feature.organiser.photo_gallery.data.remote

import my.com.mellevex.aboveconnect.feature.organiser.photo_gallery.data.dto.OrganiserMarkPhotoRequest
import my.com.mellevex.aboveconnect.feature.organiser.photo_gallery.data.dto.OrganiserMarkPhotoResponse
import my.com.mellevex.aboveconnect.feature.organiser.photo_gallery.data.dto.OrganiserPhotoRequest
import my.com.mellevex.aboveconnect.feature.organiser.photo_gallery.data.dto.OrganiserPhotoResponse
import my.com.mellevex.aboveconnect.feature.organiser.photo_gallery.data.dto.OrganiserRemovePhotoRequest
import my.com.mellevex.aboveconnect.feature.organiser.photo_gallery.data.dto.OrganiserRemovePhotoResponse
import my.com.mellevex.aboveconnect.feature.organiser.photo_gallery.data.dto.OrganiserUploadPhotoRequest
import my.com.mellevex.aboveconnect.feature.organiser.photo_gallery.data.dto.OrganiserUploadPhotoResponse

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The paths are relative, so they resolve against the base URL of the Retrofit instance that
 * creates this interface. A non-2xx reply makes these suspend calls throw instead of returning a
 * value.
 */
interface OrganiserPhotoApi {

    @POST("organiser_view_event.php")
    suspend fun viewEvent(@Body request: OrganiserPhotoRequest): OrganiserPhotoResponse

    @POST("organiser_photo_upload.php")
    suspend fun uploadPhoto(@Body request: OrganiserUploadPhotoRequest): OrganiserUploadPhotoResponse

    @POST("organiser_photo_mark_as_cover.php")
    suspend fun markPhotoAsCover(@Body request: OrganiserMarkPhotoRequest): OrganiserMarkPhotoResponse

    @POST("organiser_photo_remove.php")
    suspend fun removePhoto(@Body request: OrganiserRemovePhotoRequest): OrganiserRemovePhotoResponse
}
