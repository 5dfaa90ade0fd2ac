/*
 * Wraps each call to the organiser photo API in a cold Flow that emits Loading first, then exactly
 * one terminal DataResult. The result is chosen by checking up to three status blocks in fixed
 * order: connection, then session_status, then login_status. A failed connection gives Failed, and
 * a failed session or login gives AuthFailed. If no block fails, the call gives Success carrying
 * the raw response. Thrown exceptions become Failed, with a message that depends on the exception
 * type. All four methods repeat the same pipeline and differ only in the API call and the response
 * type.
 */
package my.com.mellevex.aboveconnect.feature.organiser.photo_gallery.data.repository

import android.util.Log

import com.google.gson.Gson

import java.io.IOException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.organiser.photo_gallery.data.dto.OrganiserMarkPhotoRequest
import my.com.mellevex.aboveconnect.feature.organiser.photo_gallery.data.dto.OrganiserMarkPhotoResponse
import my.com.mellevex.aboveconnect.feature.organiser.photo_gallery.data.dto.OrganiserPhotoRequest
import my.com.mellevex.aboveconnect.feature.organiser.photo_gallery.data.dto.OrganiserPhotoResponse
import my.com.mellevex.aboveconnect.feature.organiser.photo_gallery.data.dto.OrganiserRemovePhotoRequest
import my.com.mellevex.aboveconnect.feature.organiser.photo_gallery.data.dto.OrganiserRemovePhotoResponse
import my.com.mellevex.aboveconnect.feature.organiser.photo_gallery.data.dto.OrganiserUploadPhotoRequest
import my.com.mellevex.aboveconnect.feature.organiser.photo_gallery.data.dto.OrganiserUploadPhotoResponse
import my.com.mellevex.aboveconnect.feature.organiser.photo_gallery.data.remote.OrganiserPhotoApi
import my.com.mellevex.aboveconnect.feature.organiser.photo_gallery.domain.repository.OrganiserPhotoRepository

import retrofit2.HttpException

/**
 * Holds no state but the api, and each check builds a fresh Gson, so every collection of a
 * returned flow makes a new network call.
 */
class OrganiserPhotoRepositoryImpl(
    private val api: OrganiserPhotoApi
) : OrganiserPhotoRepository{
    /**
     * Fetches event photo data, so a collector sees Loading and then exactly one of Success,
     * Failed or AuthFailed.
     */
    override fun retrieveEvent(request: OrganiserPhotoRequest): Flow<DataResult<OrganiserPhotoResponse>> = flow {
        emit(DataResult.Loading())
        try {
            val res = api.viewEvent(request)

            // Serialising the typed response back to a JSON tree lets the same key-based checks
            // run on any response class. If the response does not serialise to a JSON object,
            // asJsonObject throws and the final catch turns that into UnknownError.
            val jsonObject = Gson().toJsonTree(res).asJsonObject

            // Connection is checked first and maps to Failed rather than AuthFailed. If both
            // connection and session report failure, the collector only ever sees Failed.
            if (jsonObject.has("connection")) {
                val status = Gson().fromJson(jsonObject.get("connection"), ResponseStatus::class.java)
                // The match is exact, so any value other than "YES" (including "yes") counts as
                // failure.
                if (status.status != "YES") {
                    // A blank server message falls back to the generic error text. For example,
                    // status "NO" with message " " gives Failed(UnknownError), while message
                    // "Timeout" is shown verbatim.
                    val msg = if (status.message.isNotBlank()) UiText.DynamicText(status.message) else UiText.UnknownError
                    emit(DataResult.Failed(msg))
                    return@flow
                }
            }

            // A session failure is reported as AuthFailed, so the caller can treat it differently
            // from a connection problem; the early return keeps login_status from also emitting.
            if (jsonObject.has("session_status")) {
                val status = Gson().fromJson(jsonObject.get("session_status"), ResponseStatus::class.java)
                if (status.status != "YES") {
                    val msg = if (status.message.isNotBlank()) UiText.DynamicText(status.message) else UiText.UnknownError
                    emit(DataResult.AuthFailed(msg))
                    return@flow
                }
            }

            // Both branches here emit, and a missing login_status key falls through to Success. A
            // response carrying none of the three keys is therefore always a success.
            if (jsonObject.has("login_status")) {
                val status = Gson().fromJson(jsonObject.get("login_status"), ResponseStatus::class.java)
                if (status.status == "YES") {
                    emit(DataResult.Success(res))
                } else {
                    val msg = if (status.message.isNotBlank()) UiText.DynamicText(status.message) else UiText.UnknownError
                    emit(DataResult.AuthFailed(msg))
                }
            }else {
                emit(DataResult.Success(res))
            }
        }catch (e: IOException){
            Log.e("API", "Error: ${e.stackTraceToString()}")
            emit(DataResult.Failed(UiText.StringResource(R.string.server_error)))
        }
        catch (e: HttpException){
            emit(DataResult.Failed(UiText.StringResource(R.string.http_error, e.code(), e.message())))
        }
        catch (e: Exception){
            Log.e("API", "Error: ${e.stackTraceToString()}")
            emit(DataResult.Failed(UiText.UnknownError))
        }
    }

    /**
     * Uploads a photo through the same Loading, status-check and exception mapping as
     * retrieveEvent. Any change to status handling must be made in all four methods to keep their
     * results consistent.
     */
    override fun uploadPhoto(request: OrganiserUploadPhotoRequest): Flow<DataResult<OrganiserUploadPhotoResponse>> = flow {
        emit(DataResult.Loading())
        try {
            val res = api.uploadPhoto(request)

            val jsonObject = Gson().toJsonTree(res).asJsonObject

            // Worked case: connection {status "YES"} and session_status {status "NO", message ""}
            // pass this check. They then emit AuthFailed(UnknownError) at the session step.
            if (jsonObject.has("connection")) {
                val status = Gson().fromJson(jsonObject.get("connection"), ResponseStatus::class.java)
                if (status.status != "YES") {
                    val msg = if (status.message.isNotBlank()) UiText.DynamicText(status.message) else UiText.UnknownError
                    emit(DataResult.Failed(msg))
                    return@flow
                }
            }

            if (jsonObject.has("session_status")) {
                val status = Gson().fromJson(jsonObject.get("session_status"), ResponseStatus::class.java)
                if (status.status != "YES") {
                    val msg = if (status.message.isNotBlank()) UiText.DynamicText(status.message) else UiText.UnknownError
                    emit(DataResult.AuthFailed(msg))
                    return@flow
                }
            }

            // Worked case: login_status {status "YES"} emits Success(res) with the untouched
            // upload response; any other status value emits AuthFailed.
            if (jsonObject.has("login_status")) {
                val status = Gson().fromJson(jsonObject.get("login_status"), ResponseStatus::class.java)
                if (status.status == "YES") {
                    emit(DataResult.Success(res))
                } else {
                    val msg = if (status.message.isNotBlank()) UiText.DynamicText(status.message) else UiText.UnknownError
                    emit(DataResult.AuthFailed(msg))
                }
            }else {
                emit(DataResult.Success(res))
            }
        }catch (e: IOException){
            Log.e("API", "Error: ${e.stackTraceToString()}")
            emit(DataResult.Failed(UiText.StringResource(R.string.server_error)))
        }
        catch (e: HttpException){
            emit(DataResult.Failed(UiText.StringResource(R.string.http_error, e.code(), e.message())))
        }
        catch (e: Exception){
            Log.e("API", "Error: ${e.stackTraceToString()}")
            emit(DataResult.Failed(UiText.UnknownError))
        }
    }

    /**
     * Removes a photo using the identical pipeline; only the api call and the response type
     * differ.
     */
    override fun removePhoto(request: OrganiserRemovePhotoRequest): Flow<DataResult<OrganiserRemovePhotoResponse>> = flow {
        emit(DataResult.Loading())
        try {
            val res = api.removePhoto(request)

            val jsonObject = Gson().toJsonTree(res).asJsonObject

            if (jsonObject.has("connection")) {
                val status = Gson().fromJson(jsonObject.get("connection"), ResponseStatus::class.java)
                if (status.status != "YES") {
                    val msg = if (status.message.isNotBlank()) UiText.DynamicText(status.message) else UiText.UnknownError
                    emit(DataResult.Failed(msg))
                    return@flow
                }
            }

            // Reaching this check means connection was absent or "YES"; a session failure here
            // stops the flow before login_status is read.
            if (jsonObject.has("session_status")) {
                val status = Gson().fromJson(jsonObject.get("session_status"), ResponseStatus::class.java)
                if (status.status != "YES") {
                    val msg = if (status.message.isNotBlank()) UiText.DynamicText(status.message) else UiText.UnknownError
                    emit(DataResult.AuthFailed(msg))
                    return@flow
                }
            }

            if (jsonObject.has("login_status")) {
                val status = Gson().fromJson(jsonObject.get("login_status"), ResponseStatus::class.java)
                if (status.status == "YES") {
                    emit(DataResult.Success(res))
                } else {
                    val msg = if (status.message.isNotBlank()) UiText.DynamicText(status.message) else UiText.UnknownError
                    emit(DataResult.AuthFailed(msg))
                }
            }else {
                emit(DataResult.Success(res))
            }
        }catch (e: IOException){
            Log.e("API", "Error: ${e.stackTraceToString()}")
            emit(DataResult.Failed(UiText.StringResource(R.string.server_error)))
        }
        catch (e: HttpException){
            emit(DataResult.Failed(UiText.StringResource(R.string.http_error, e.code(), e.message())))
        }
        catch (e: Exception){
            Log.e("API", "Error: ${e.stackTraceToString()}")
            emit(DataResult.Failed(UiText.UnknownError))
        }
    }

    /**
     * Marks a photo as the cover using the identical pipeline. Success hands back the API response
     * as-is, without reading any fields beyond the three status blocks.
     */
    override fun markPhotoAsCover(request: OrganiserMarkPhotoRequest): Flow<DataResult<OrganiserMarkPhotoResponse>> = flow {
        emit(DataResult.Loading())
        try {
            val res = api.markPhotoAsCover(request)

            val jsonObject = Gson().toJsonTree(res).asJsonObject

            if (jsonObject.has("connection")) {
                val status = Gson().fromJson(jsonObject.get("connection"), ResponseStatus::class.java)
                if (status.status != "YES") {
                    val msg = if (status.message.isNotBlank()) UiText.DynamicText(status.message) else UiText.UnknownError
                    emit(DataResult.Failed(msg))
                    return@flow
                }
            }

            if (jsonObject.has("session_status")) {
                val status = Gson().fromJson(jsonObject.get("session_status"), ResponseStatus::class.java)
                if (status.status != "YES") {
                    val msg = if (status.message.isNotBlank()) UiText.DynamicText(status.message) else UiText.UnknownError
                    emit(DataResult.AuthFailed(msg))
                    return@flow
                }
            }

            if (jsonObject.has("login_status")) {
                val status = Gson().fromJson(jsonObject.get("login_status"), ResponseStatus::class.java)
                if (status.status == "YES") {
                    emit(DataResult.Success(res))
                } else {
                    val msg = if (status.message.isNotBlank()) UiText.DynamicText(status.message) else UiText.UnknownError
                    emit(DataResult.AuthFailed(msg))
                }
            }else {
                emit(DataResult.Success(res))
            }
        }catch (e: IOException){
            Log.e("API", "Error: ${e.stackTraceToString()}")
            emit(DataResult.Failed(UiText.StringResource(R.string.server_error)))
        }
        catch (e: HttpException){
            emit(DataResult.Failed(UiText.StringResource(R.string.http_error, e.code(), e.message())))
        }
        catch (e: Exception){
            Log.e("API", "Error: ${e.stackTraceToString()}")
            emit(DataResult.Failed(UiText.UnknownError))
        }
    }
}
