/*
 * Runs each of the four ProfileApi calls (view profile, upload photo, remove photo, logout) inside
 * a cold Flow that emits Loading first and then a result. After a call returns, the typed response
 * is serialized back into a Gson JSON tree. The code then reads the optional connection,
 * session_status and login_status entries as ResponseStatus, in that order. The first entry whose
 * status is not "YES" decides the outcome: connection gives Failed, and the other two give
 * AuthFailed. The remaining checks and Success are then skipped. IOException, HttpException and
 * any other exception are caught and emitted as Failed with a string resource or a generic
 * message.
 */
package my.com.mellevex.aboveconnect.feature.user.profile.data.repository

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.user.profile.data.dto.LogoutRequest
import my.com.mellevex.aboveconnect.feature.user.profile.data.dto.LogoutResponse
import my.com.mellevex.aboveconnect.feature.user.profile.data.dto.RemoveProfilePhotoRequest
import my.com.mellevex.aboveconnect.feature.user.profile.data.dto.RemoveProfilePhotoResponse
import my.com.mellevex.aboveconnect.feature.user.profile.data.dto.RetrieveProfileRequest
import my.com.mellevex.aboveconnect.feature.user.profile.data.dto.RetrieveProfileResponse
import my.com.mellevex.aboveconnect.feature.user.profile.data.dto.UploadProfilePhotoRequest
import my.com.mellevex.aboveconnect.feature.user.profile.data.dto.UploadProfilePhotoResponse
import my.com.mellevex.aboveconnect.feature.user.profile.data.remote.ProfileApi
import my.com.mellevex.aboveconnect.feature.user.profile.domain.repository.ProfileRepository
import retrofit2.HttpException

/**
 * The four methods share the same check-and-map sequence and differ only in the api method they
 * call and their response type, so a change to the status rules has to be made in all four.
 */
class ProfileRepositoryImpl(
    private val api: ProfileApi
): ProfileRepository  {

    /**
     * Nothing runs until the returned flow is collected, and each collection calls api.viewProfile
     * again, so collecting the flow a second time repeats the request.
     */
    override fun retrieveProfile(request: RetrieveProfileRequest): Flow<DataResult<RetrieveProfileResponse>> {
        return flow {
            // Loading is emitted before the suspend call and is seen by the collector even when
            // the call then fails.
            emit(DataResult.Loading())
            try {
                val response = api.viewProfile(request)
                // Turning the typed response into a tree lets the same key lookups work for any
                // response class. If the response does not serialize to a JSON object,
                // asJsonObject throws and the generic catch below emits UnknownError.
                val jsonTree: JsonObject = Gson().toJsonTree(response).asJsonObject
                // A missing entry counts as passing, so a response with none of the three keys
                // goes straight to Success.
                if(jsonTree.has("connection")) {
                    val data = Gson().fromJson(jsonTree.get("connection"), ResponseStatus::class.java)
                    // The comparison is exact and case-sensitive, so "yes", "Yes" or an empty
                    // status all count as failure.
                    if(data.status != "YES") {
                        // A connection failure is reported as Failed, whereas the two later checks
                        // report AuthFailed. A blank or whitespace-only message falls back to
                        // UnknownError.
                        emit(
                            DataResult.Failed(
                                if(data.message.isNotBlank())
                                    UiText.DynamicText(data.message)
                                else UiText.UnknownError
                            )
                        )
                        // Returning ends the flow here, so neither the later checks nor Success
                        // are emitted. Without it, a failing response would also be reported as a
                        // success.
                        return@flow
                    }
                }
                // This check is reached only after connection passed or was absent. Example:
                // connection status "YES" and session_status status "NO" with message "Session
                // expired" gives AuthFailed(DynamicText("Session expired")) and no Success.
                if(jsonTree.has("session_status")) {
                    val data = Gson().fromJson(jsonTree.get("session_status"), ResponseStatus::class.java)
                    if(data.status != "YES") {
                        emit(
                            DataResult.AuthFailed(
                                if(data.message.isNotBlank())
                                    UiText.DynamicText(data.message)
                                else UiText.UnknownError
                            )
                        )
                        return@flow
                    }
                }
                // The login_status check runs only if both earlier entries passed or were absent,
                // and a failure here is reported the same way as a session failure.
                if(jsonTree.has("login_status")) {
                    val data = Gson().fromJson(jsonTree.get("login_status"), ResponseStatus::class.java)
                    if(data.status != "YES") {
                        emit(
                            DataResult.AuthFailed(
                                if(data.message.isNotBlank())
                                    UiText.DynamicText(data.message)
                                else UiText.UnknownError
                            )
                        )
                        return@flow
                    }
                }
                // Success carries the typed response returned by the api, not the JSON tree built
                // for the checks.
                emit(DataResult.Success(response))
            } catch (e: IOException) {
                // IOException, such as a timeout or a lost connection, lands here. The stack trace
                // is logged under the tag "API", and the collector receives the server_error
                // string rather than the exception text.
                Log.e("API", "Error: ${e.stackTraceToString()}")
                emit(DataResult.Failed(UiText.StringResource(R.string.server_error)))
            } catch (e: HttpException) {
                // Convert non-2xx responses.
                emit(DataResult.Failed(UiText.StringResource(R.string.http_error, e.code(), e.message())))
            } catch (e: Exception) {
                // Any other exception, including Gson conversion errors from the checks above, is
                // logged and reported as UnknownError. This catch must stay last, or it would take
                // the IOException and HttpException cases first.
                Log.e("API", "Error: ${e.stackTraceToString()}")
                // Other errors.
                emit(DataResult.Failed(UiText.UnknownError))
            }
        }
    }

    /**
     * This method uses the same sequence as retrieveProfile but calls api.uploadPhoto. Because the
     * flow is cold, each collection of it sends the upload again.
     */
    override fun uploadPhoto(request: UploadProfilePhotoRequest): Flow<DataResult<UploadProfilePhotoResponse>> {
        return flow {
            emit(DataResult.Loading())
            try {
                // An exception thrown while the request is sent goes to the same three catches at
                // the end of this method, so the collector gets Loading followed by Failed.
                val response = api.uploadPhoto(request)
                val jsonTree: JsonObject = Gson().toJsonTree(response).asJsonObject
                // The status keys are looked up on the tree of UploadProfilePhotoResponse. They
                // take effect only if that type serializes with these exact names; otherwise the
                // upload is reported as Success.
                if(jsonTree.has("connection")) {
                    val data = Gson().fromJson(jsonTree.get("connection"), ResponseStatus::class.java)
                    if(data.status != "YES") {
                        emit(
                            DataResult.Failed(
                                if(data.message.isNotBlank())
                                    UiText.DynamicText(data.message)
                                else UiText.UnknownError
                            )
                        )
                        return@flow
                    }
                }
                if(jsonTree.has("session_status")) {
                    val data = Gson().fromJson(jsonTree.get("session_status"), ResponseStatus::class.java)
                    if(data.status != "YES") {
                        emit(
                            DataResult.AuthFailed(
                                if(data.message.isNotBlank())
                                    UiText.DynamicText(data.message)
                                else UiText.UnknownError
                            )
                        )
                        return@flow
                    }
                }
                if(jsonTree.has("login_status")) {
                    val data = Gson().fromJson(jsonTree.get("login_status"), ResponseStatus::class.java)
                    if(data.status != "YES") {
                        emit(
                            DataResult.AuthFailed(
                                if(data.message.isNotBlank())
                                    UiText.DynamicText(data.message)
                                else UiText.UnknownError
                            )
                        )
                        return@flow
                    }
                }
                // Success is emitted only when every status entry present in the upload response
                // passed.
                emit(DataResult.Success(response))
            } catch (e: IOException) {
                Log.e("API", "Error: ${e.stackTraceToString()}")
                emit(DataResult.Failed(UiText.StringResource(R.string.server_error)))
            } catch (e: HttpException) {
                // Convert non-2xx responses.
                emit(DataResult.Failed(UiText.StringResource(R.string.http_error, e.code(), e.message())))
            } catch (e: Exception) {
                Log.e("API", "Error: ${e.stackTraceToString()}")
                // Other errors.
                emit(DataResult.Failed(UiText.UnknownError))
            }
        }
    }

    /**
     * This method uses the same sequence with api.removePhoto, and re-collecting the flow issues
     * the removal again.
     */
    override fun removePhoto(request: RemoveProfilePhotoRequest): Flow<DataResult<RemoveProfilePhotoResponse>> {
        return flow {
            emit(DataResult.Loading())
            try {
                val response = api.removePhoto(request)
                val jsonTree: JsonObject = Gson().toJsonTree(response).asJsonObject
                // As with the other calls, the key names must match how RemoveProfilePhotoResponse
                // serializes; absent keys let the result fall through to Success.
                if(jsonTree.has("connection")) {
                    val data = Gson().fromJson(jsonTree.get("connection"), ResponseStatus::class.java)
                    if(data.status != "YES") {
                        emit(
                            DataResult.Failed(
                                if(data.message.isNotBlank())
                                    UiText.DynamicText(data.message)
                                else UiText.UnknownError
                            )
                        )
                        return@flow
                    }
                }
                if(jsonTree.has("session_status")) {
                    val data = Gson().fromJson(jsonTree.get("session_status"), ResponseStatus::class.java)
                    if(data.status != "YES") {
                        emit(
                            DataResult.AuthFailed(
                                if(data.message.isNotBlank())
                                    UiText.DynamicText(data.message)
                                else UiText.UnknownError
                            )
                        )
                        return@flow
                    }
                }
                if(jsonTree.has("login_status")) {
                    val data = Gson().fromJson(jsonTree.get("login_status"), ResponseStatus::class.java)
                    if(data.status != "YES") {
                        emit(
                            DataResult.AuthFailed(
                                if(data.message.isNotBlank())
                                    UiText.DynamicText(data.message)
                                else UiText.UnknownError
                            )
                        )
                        return@flow
                    }
                }
                emit(DataResult.Success(response))
            } catch (e: IOException) {
                // Only IOException and the final generic catch log the stack trace, so an HTTP
                // error status from this call leaves no "API" log entry.
                Log.e("API", "Error: ${e.stackTraceToString()}")
                emit(DataResult.Failed(UiText.StringResource(R.string.server_error)))
            } catch (e: HttpException) {
                // Convert non-2xx responses.
                emit(DataResult.Failed(UiText.StringResource(R.string.http_error, e.code(), e.message())))
            } catch (e: Exception) {
                Log.e("API", "Error: ${e.stackTraceToString()}")
                // Other errors.
                emit(DataResult.Failed(UiText.UnknownError))
            }
        }
    }

    /**
     * Logout goes through the same checks, so a logout whose response marks session_status or
     * login_status as not "YES" is emitted as AuthFailed rather than Success.
     */
    override fun logout(request: LogoutRequest): Flow<DataResult<LogoutResponse>> {
        return flow {
            emit(DataResult.Loading())
            try {
                // The request is sent on each collection, and any exception here ends in Failed
                // rather than reaching the collector.
                val response = api.logout(request)
                val jsonTree: JsonObject = Gson().toJsonTree(response).asJsonObject
                if(jsonTree.has("connection")) {
                    val data = Gson().fromJson(jsonTree.get("connection"), ResponseStatus::class.java)
                    if(data.status != "YES") {
                        emit(
                            DataResult.Failed(
                                if(data.message.isNotBlank())
                                    UiText.DynamicText(data.message)
                                else UiText.UnknownError
                            )
                        )
                        return@flow
                    }
                }
                if(jsonTree.has("session_status")) {
                    val data = Gson().fromJson(jsonTree.get("session_status"), ResponseStatus::class.java)
                    if(data.status != "YES") {
                        emit(
                            DataResult.AuthFailed(
                                if(data.message.isNotBlank())
                                    UiText.DynamicText(data.message)
                                else UiText.UnknownError
                            )
                        )
                        return@flow
                    }
                }
                if(jsonTree.has("login_status")) {
                    val data = Gson().fromJson(jsonTree.get("login_status"), ResponseStatus::class.java)
                    if(data.status != "YES") {
                        emit(
                            DataResult.AuthFailed(
                                if(data.message.isNotBlank())
                                    UiText.DynamicText(data.message)
                                else UiText.UnknownError
                            )
                        )
                        return@flow
                    }
                }
                // Success here means the logout call returned normally and none of the status
                // entries present in its response failed.
                emit(DataResult.Success(response))
            } catch (e: IOException) {
                Log.e("API", "Error: ${e.stackTraceToString()}")
                emit(DataResult.Failed(UiText.StringResource(R.string.server_error)))
            } catch (e: HttpException) {
                // Convert non-2xx responses.
                emit(DataResult.Failed(UiText.StringResource(R.string.http_error, e.code(), e.message())))
            } catch (e: Exception) {
                // As in the other methods, this catches any remaining exception from the call or
                // the checks, logs it under "API" and reports UnknownError.
                Log.e("API", "Error: ${e.stackTraceToString()}")
                // Other errors.
                emit(DataResult.Failed(UiText.UnknownError))
            }
        }
    }
}
