/*
 * Fetches the event list from SelectEventApi and turns it into a Flow of DataResult states. The
 * flow emits Loading first, then serializes the response to a JSON tree with Gson. It checks up to
 * three optional status blocks in a fixed order: connection, session_status, then login_status.
 * The first block whose status is not "YES" ends the flow with Failed or AuthFailed; otherwise the
 * response is emitted as Success. Caught exceptions are mapped to Failed with a resource or
 * unknown-error message.
 */
package my.com.mellevex.aboveconnect.feature.user.select_event.data.repository

import android.util.Log
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.user.select_event.data.dto.SelectEventRequest
import my.com.mellevex.aboveconnect.feature.user.select_event.data.dto.SelectEventResponse
import my.com.mellevex.aboveconnect.feature.user.select_event.data.remote.SelectEventApi
import my.com.mellevex.aboveconnect.feature.user.select_event.domain.repository.SelectEventRepository
import retrofit2.HttpException
import java.io.IOException

class SelectEventRepositoryImpl (
    private val api: SelectEventApi
): SelectEventRepository{
    /**
     * Each collector runs the body again, so every collection makes a new API call.
     */
    override fun retrieveSelectEventLists(request: SelectEventRequest): Flow<DataResult<SelectEventResponse>> = flow {
        emit(DataResult.Loading())
        try {
            val response = api.selectEventLists(request)
            // Turning the typed response back into a JSON tree lets the code look for status keys
            // by their serialized names, whether or not each key is present.
            val responseJson = Gson().toJsonTree(response).asJsonObject
            when {
                responseJson.has("connection") -> {
                    val connection: ResponseStatus = Gson().fromJson(responseJson.get("connection"), ResponseStatus::class.java)
                    // The comparison is case-sensitive, so a status of "yes" counts as a failure.
                    if (connection.status != "YES") {
                        emit(
                            DataResult.Failed(
                                when {
                                    // A blank server message falls back to the generic text, so a
                                    // message of "  " yields UnknownError.
                                    connection.message.isNotBlank() -> UiText.DynamicText(connection.message)
                                    else -> UiText.UnknownError
                                }
                            )
                        )
                        // Returning here stops the later checks and the final Success emit after a
                        // failure.
                        return@flow
                    }
                }
            }
            when {
                responseJson.has("session_status") -> {
                    val sessionStatus: ResponseStatus = Gson().fromJson(responseJson.get("session_status"), ResponseStatus::class.java)
                    // A session failure is emitted as AuthFailed rather than Failed, so callers
                    // can tell authentication problems apart.
                    if (sessionStatus.status != "YES") {
                        emit(
                            DataResult.AuthFailed(
                                when {
                                    sessionStatus.message.isNotBlank() -> UiText.DynamicText(sessionStatus.message)
                                    else -> UiText.UnknownError
                                }
                            )
                        )
                        return@flow
                    }
                }
            }
            when {
                // Only this block can end the flow with an early Success; if login_status is
                // absent, control falls through to the final emit.
                responseJson.has("login_status") -> {
                    val loginStatus: ResponseStatus = Gson().fromJson(responseJson.get("login_status"), ResponseStatus::class.java)
                    when {
                        loginStatus.status == "YES" -> {
                            emit(DataResult.Success(response))
                            return@flow
                        }
                        else -> {
                            emit(
                                DataResult.AuthFailed(
                                    when {
                                        loginStatus.message.isNotBlank() -> UiText.DynamicText(loginStatus.message)
                                        else -> UiText.UnknownError
                                    }
                                )
                            )
                            return@flow
                        }
                    }
                }
            }

            // Reached when none of the three keys exist, or when connection and session_status
            // pass and there is no login_status.
            emit(DataResult.Success(response))
        } catch (e: IOException) {
            Log.e("API", "Error: ${e.stackTraceToString()}")
            // IOException is caught before the general Exception handler, so network errors get
            // the server_error text.
            emit(DataResult.Failed(UiText.StringResource(R.string.server_error)))
        } catch (e: HttpException) {
            // The HTTP status code and message fill the arguments of the http_error string, for
            // example 404 and its message.
            emit(DataResult.Failed(UiText.StringResource(R.string.http_error, e.code(), e.message())))
        } catch (confirm: Exception) {
            // Any other exception, including a Gson conversion error, ends the flow as
            // UnknownError after its stack trace is logged.
            Log.e("API", "Error: ${confirm.stackTraceToString()}")
            emit(DataResult.Failed(UiText.UnknownError))
        }
    }
}
