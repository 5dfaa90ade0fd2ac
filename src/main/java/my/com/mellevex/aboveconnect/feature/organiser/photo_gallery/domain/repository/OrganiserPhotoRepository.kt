/*
 * Defines the data-layer contract that the photo gallery use cases depend on. Each method takes a
 * fully built request DTO and returns a Flow of DataResult wrapping the response DTO. Callers read
 * the outcome by collecting that flow, not by awaiting a plain value.
 */
package my.com.mellevex.aboveconnect.feature.organiser.photo_gallery.domain.repository

import kotlinx.coroutines.flow.Flow

import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.feature.organiser.photo_gallery.data.dto.OrganiserMarkPhotoRequest
import my.com.mellevex.aboveconnect.feature.organiser.photo_gallery.data.dto.OrganiserMarkPhotoResponse
import my.com.mellevex.aboveconnect.feature.organiser.photo_gallery.data.dto.OrganiserPhotoRequest
import my.com.mellevex.aboveconnect.feature.organiser.photo_gallery.data.dto.OrganiserPhotoResponse
import my.com.mellevex.aboveconnect.feature.organiser.photo_gallery.data.dto.OrganiserRemovePhotoRequest
import my.com.mellevex.aboveconnect.feature.organiser.photo_gallery.data.dto.OrganiserRemovePhotoResponse
import my.com.mellevex.aboveconnect.feature.organiser.photo_gallery.data.dto.OrganiserUploadPhotoRequest
import my.com.mellevex.aboveconnect.feature.organiser.photo_gallery.data.dto.OrganiserUploadPhotoResponse

interface OrganiserPhotoRepository {

    /**
     * The request and response types here are the same ones that OrganiserPhotoApi's viewEvent
     * sends and receives; only the method name differs.
     */
    fun retrieveEvent(
        request: OrganiserPhotoRequest
    ): Flow<DataResult<OrganiserPhotoResponse>>

    fun uploadPhoto(
        request: OrganiserUploadPhotoRequest
    ): Flow<DataResult<OrganiserUploadPhotoResponse>>

    fun markPhotoAsCover(
        request: OrganiserMarkPhotoRequest
    ): Flow<DataResult<OrganiserMarkPhotoResponse>>

    fun removePhoto(
        request: OrganiserRemovePhotoRequest
    ): Flow<DataResult<OrganiserRemovePhotoResponse>>
}
