/*
 * Wraps two calls on OrganiserTokenMenuApi, one reading an event and one toggling a status, in
 * cold flows of DataResult that callers collect. Each flow emits Loading and makes the call. It
 * then reads the typed response back as a Gson JSON tree to look for optional "connection",
 * "session_status" and "login_status" objects. The first whose status is not "YES" ends the flow,
 * with Failed for connection or AuthFailed for the other two; otherwise the response is emitted as
 * Success. Exceptions become Failed, so collectors get a result rather than a thrown error.
 */
package my.com.mellevex.aboveconnect.feature.organiser.token_menu.data.repository

import android.util.Log
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.organiser.token_menu.data.dto.OrganiserTokenMenuRequest
import my.com.mellevex.aboveconnect.feature.organiser.token_menu.data.dto.OrganiserTokenMenuResponse
import my.com.mellevex.aboveconnect.feature.organiser.token_menu.data.dto.OrganiserTokenToggleStatusRequest
import my.com.mellevex.aboveconnect.feature.organiser.token_menu.data.dto.OrganiserTokenToggleStatusResponse
import my.com.mellevex.aboveconnect.feature.organiser.token_menu.data.remote.OrganiserTokenMenuApi
import my.com.mellevex.aboveconnect.feature.organiser.token_menu.domain.repository.OrganiserTokenMenuRepository
import retrofit2.HttpException
import java.io.IOException

/**
 * Holds no state beyond api, and each conversion builds a new Gson, so the methods may be called
 * in any order.
 */
class OrganiserTokenMenuRepositoryImpl (
    private val api: OrganiserTokenMenuApi
) : OrganiserTokenMenuRepository {

    /**
     * Nothing runs until the flow is collected, and each collection calls api.viewEvent again.
     * Every path emits Loading followed by exactly one of Success, Failed or AuthFailed.
     */
    override fun retrieveEvent(request: OrganiserTokenMenuRequest): Flow<DataResult<OrganiserTokenMenuResponse>> =
        flow {
            emit(DataResult.Loading())
            try {
                val response = api.viewEvent(request)
                // Serializing the typed response lets keys be tested by their serialized names. If
                // it serializes to something other than a JSON object, asJsonObject throws and the
                // last catch reports UnknownError.
                val responseObj = Gson().toJsonTree(response).asJsonObject

                // Check for connection status
                if (responseObj.has("connection")) {
                    val statusResponse: ResponseStatus = Gson().fromJson(responseObj.get("connection"), ResponseStatus::class.java)
                    // The comparison is exact and case sensitive, so "yes" counts as failure; a
                    // missing key skips the check.
                    if (statusResponse.status != "YES") {
                        val message: UiText = if (statusResponse.message.isNotBlank()) {
                            UiText.DynamicText(statusResponse.message)
                        } else {
                            UiText.UnknownError
                        }
                        // A connection problem is reported as Failed rather than AuthFailed, so
                        // callers treat it as a general error.
                        emit(DataResult.Failed(message))
                        return@flow
                    }
                }

                // Check for session status
                if (responseObj.has("session_status")) {
                    val sessionStatus: ResponseStatus = Gson().fromJson(
                        responseObj.get("session_status"),
                        ResponseStatus::class.java
                    )
                    // Example: connection status "YES" passes, then session_status with status
                    // "NO" and message " " has a blank message, so AuthFailed(UnknownError) is
                    // emitted and login_status is never read.
                    if (sessionStatus.status != "YES") {
                        val message = if (sessionStatus.message.isNotBlank()) {
                            UiText.DynamicText(sessionStatus.message)
                        } else {
                            UiText.UnknownError
                        }
                        emit(DataResult.AuthFailed(message))
                        // Returning stops the remaining checks, so at most one failure is emitted
                        // even when several statuses are not "YES".
                        return@flow
                    }
                }

                // Check for login session status
                if (responseObj.has("login_status")) {
                    val loginStatus: ResponseStatus = Gson().fromJson(
                        responseObj.get("login_status"),
                        ResponseStatus::class.java
                    )
                    if (loginStatus.status != "YES") {
                        val message = if (loginStatus.message.isNotBlank()) {
                            UiText.DynamicText(loginStatus.message)
                        } else {
                            UiText.UnknownError
                        }
                        emit(DataResult.AuthFailed(message))
                        return@flow
                    }
                }

                // Reached only when each status object present says "YES"; the typed response is
                // passed on, not the JSON tree.
                emit(DataResult.Success(response))
            } catch (e: IOException) {
                Log.e("API", "Error: ${e.stackTraceToString()}")
                // Network and I/O failures map to the server_error string after the stack trace is
                // logged under tag API.
                emit(DataResult.Failed(UiText.StringResource(R.string.server_error)))
            } catch (e: HttpException) {
                // Retrofit's HttpException supplies the HTTP status code and reason phrase as the
                // http_error format arguments; this branch does not log.
                emit(DataResult.Failed(UiText.StringResource(R.string.http_error, e.code(), e.message())))
            } catch (e: Exception) {
                Log.e("API", "Error: ${e.stackTraceToString()}")
                // Any other exception, such as a status object Gson cannot parse, is logged and
                // reported as UnknownError.
                emit(DataResult.Failed(UiText.UnknownError))
            }
        }

    /**
     * Follows the same steps as retrieveEvent with api.toggleStatus as the call, so each
     * collection sends the toggle request again.
     */
    override fun toggleStatus(request: OrganiserTokenToggleStatusRequest): Flow<DataResult<OrganiserTokenToggleStatusResponse>> =
        flow {
            emit(DataResult.Loading())
            try {
                val response = api.toggleStatus(request)
                // The keys are looked up by the serialized names of
                // OrganiserTokenToggleStatusResponse's fields; a key absent from the tree skips
                // its check.
                val responseObj = Gson().toJsonTree(response).asJsonObject

                // Check for connection status
                if (responseObj.has("connection")) {
                    val statusResponse: ResponseStatus = Gson().fromJson(responseObj.get("connection"), ResponseStatus::class.java)
                    if (statusResponse.status != "YES") {
                        val message: UiText = if (statusResponse.message.isNotBlank()) {
                            UiText.DynamicText(statusResponse.message)
                        } else {
                            UiText.UnknownError
                        }
                        // As in retrieveEvent, connection failure gives Failed while the session
                        // and login checks below give AuthFailed.
                        emit(DataResult.Failed(message))
                        return@flow
                    }
                }

                // Check for session status
                if (responseObj.has("session_status")) {
                    val sessionStatus: ResponseStatus = Gson().fromJson(
                        responseObj.get("session_status"),
                        ResponseStatus::class.java
                    )
                    if (sessionStatus.status != "YES") {
                        val message = if (sessionStatus.message.isNotBlank()) {
                            UiText.DynamicText(sessionStatus.message)
                        } else {
                            UiText.UnknownError
                        }
                        emit(DataResult.AuthFailed(message))
                        return@flow
                    }
                }

                // Check for login session status
                if (responseObj.has("login_status")) {
                    val loginStatus: ResponseStatus = Gson().fromJson(
                        responseObj.get("login_status"),
                        ResponseStatus::class.java
                    )
                    if (loginStatus.status != "YES") {
                        val message = if (loginStatus.message.isNotBlank()) {
                            UiText.DynamicText(loginStatus.message)
                        } else {
                            UiText.UnknownError
                        }
                        emit(DataResult.AuthFailed(message))
                        return@flow
                    }
                }

                // Emitted only after all three optional checks pass or are skipped.
                emit(DataResult.Success(response))
            } catch (e: IOException) {
                Log.e("API", "Error: ${e.stackTraceToString()}")
                emit(DataResult.Failed(UiText.StringResource(R.string.server_error)))
            } catch (e: HttpException) {
                // The code and reason phrase fill the http_error resource, as in retrieveEvent.
                emit(DataResult.Failed(UiText.StringResource(R.string.http_error, e.code(), e.message())))
            } catch (e: Exception) {
                Log.e("API", "Error: ${e.stackTraceToString()}")
                emit(DataResult.Failed(UiText.UnknownError))
            }
        }
}
