/*
 * Wraps the view-event call in a cold flow that emits Loading and then one outcome. The parsed
 * reply is turned back into a JSON tree so its status blocks can be checked by key, in the order
 * connection, session_status, login_status. The first block whose status is not YES ends the flow
 * with a message from the server, or a generic error if that message is blank. Only when every
 * present block passes is the whole reply emitted as Success, and thrown errors become Failed.
 */
package my.com.mellevex.aboveconnect.feature.user.event.ticket_event_info.data.repository

import android.util.Log

import com.google.gson.Gson

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import retrofit2.HttpException

import java.io.IOException

import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.user.event.ticket_event_info.data.dto.ViewTicketEventRequest
import my.com.mellevex.aboveconnect.feature.user.event.ticket_event_info.data.dto.ViewTicketEventResponse
import my.com.mellevex.aboveconnect.feature.user.event.ticket_event_info.data.remote.ViewTicketEventApi
import my.com.mellevex.aboveconnect.feature.user.event.ticket_event_info.domain.repository.ViewTicketEventRepository

class ViewTicketEventRepositoryImpl (
    private val api: ViewTicketEventApi
) : ViewTicketEventRepository {
    /**
     * The request runs again each time the flow is collected.
     */
    override fun viewEvent(request: ViewTicketEventRequest): Flow<DataResult<ViewTicketEventResponse>> =
        flow {
            // Sent before the call suspends, so the caller can show progress.
            emit(DataResult.Loading())
            try {
                val rawResponse = api.viewEvent(request)
                // Gson leaves null fields out by default, so a null status block is skipped below
                // rather than checked.
                val rawJsonObject = Gson().toJsonTree(rawResponse).asJsonObject
                if(rawJsonObject.has("connection")) {
                    val connectionStatus = Gson().fromJson(
                        rawJsonObject.get("connection"),
                        ResponseStatus::class.java
                    )
                    // The match is exact: only "YES" passes, so "yes" or an empty status fails.
                    if(connectionStatus.status != "YES") {
                        val message = if(connectionStatus.message.isNotBlank()) {
                            UiText.DynamicText(connectionStatus.message)
                        } else {
                            UiText.UnknownError
                        }
                        // A connection problem is reported as Failed, while the session and login
                        // checks report AuthFailed.
                        emit(DataResult.Failed(message))
                        return@flow
                    }
                }
                if(rawJsonObject.has("session_status")) {
                    val sessionStatus = Gson().fromJson(
                        rawJsonObject.get("session_status"),
                        ResponseStatus::class.java
                    )
                    // This is reached only after connection passes, and a rejected session becomes
                    // AuthFailed so callers can tell it apart.
                    if(sessionStatus.status != "YES") {
                        val message = if(sessionStatus.message.isNotBlank()) {
                            UiText.DynamicText(sessionStatus.message)
                        } else {
                            UiText.UnknownError
                        }
                        emit(DataResult.AuthFailed(message))
                        return@flow
                    }
                }
                // A login block, when present, is handled the same way as the session block.
                if(rawJsonObject.has("login_status")) {
                    val loginStatus = Gson().fromJson(
                        rawJsonObject.get("login_status"),
                        ResponseStatus::class.java
                    )
                    if(loginStatus.status != "YES") {
                        val message = if(loginStatus.message.isNotBlank()) {
                            UiText.DynamicText(loginStatus.message)
                        } else {
                            UiText.UnknownError
                        }
                        emit(DataResult.AuthFailed(message))
                        return@flow
                    }
                }
                // The reply passed on is the parsed object itself, not the tree built from it.
                emit(DataResult.Success(rawResponse))
            } catch(e: IOException) {
                // Network failures are logged with their stack trace and shown as the server_error
                // text.
                Log.e("API", "Error: ${e.stackTraceToString()}")
                emit(DataResult.Failed(UiText.StringResource(R.string.server_error)))
            } catch(e: HttpException) {
                // The HTTP code and status message fill the placeholders in http_error, for
                // example 500 with its reason phrase.
                emit(DataResult.Failed(UiText.StringResource(R.string.http_error, e.code(), e.message())))
            } catch(e: Exception) {
                // Any other exception is logged and reported as the generic unknown error.
                Log.e("API", "Error: ${e.stackTraceToString()}")
                emit(DataResult.Failed(UiText.UnknownError))
            }
        }
}
