/*
 * Turns one call to the view-event endpoint into a cold flow of results for the caller to collect.
 * The flow emits a loading state, makes the request, and checks the reply's status blocks in a
 * fixed order before it passes the reply on as success. A failed status block, a network error, an
 * HTTP error or any other exception ends the flow with one failure result. A collector sees
 * Loading followed by a single outcome.
 */
package my.com.mellevex.aboveconnect.feature.user.event.token_event_info.data.repository

import android.util.Log

import com.google.gson.Gson

import java.io.IOException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.user.event.token_event_info.data.dto.ViewTokenEventRequest
import my.com.mellevex.aboveconnect.feature.user.event.token_event_info.data.dto.ViewTokenEventResponse
import my.com.mellevex.aboveconnect.feature.user.event.token_event_info.data.remote.ViewTokenEventApi
import my.com.mellevex.aboveconnect.feature.user.event.token_event_info.domain.repository.ViewTokenEventRepository

import retrofit2.HttpException

class ViewTokenEventRepositoryImpl(
    private val api: ViewTokenEventApi
) : ViewTokenEventRepository{

    override fun viewEvent(request: ViewTokenEventRequest): Flow<DataResult<ViewTokenEventResponse>> {
        // Nothing runs until the flow is collected, and each collection sends the request again.
        return flow<DataResult<ViewTokenEventResponse>> {
            emit(DataResult.Loading())
            try {
                val response = api.viewEvent(request)
                // The server reports failures through status objects inside the response body
                val json = Gson().toJsonTree(response).asJsonObject
                // The reply is turned back into a JSON tree so each status block can be found by
                // its key; a missing key skips that check.
                if (json.has("connection")) {
                    val status = Gson().fromJson(json.get("connection"), ResponseStatus::class.java)
                    // Only the exact string YES passes. For example, status NO with a blank
                    // message gives Failed with the generic unknown-error text.
                    if (status.status != "YES") {
                        val text = if (!status.message.isBlank()) UiText.DynamicText(status.message) else UiText.UnknownError
                        emit(DataResult.Failed(text))
                        return@flow
                    }
                }
                // This check runs after the connection check, so a reply that fails both reports
                // the connection failure as Failed, not as AuthFailed.
                if (json.has("session_status")) {
                    val status = Gson().fromJson(json.get("session_status"), ResponseStatus::class.java)
                    if (status.status != "YES") {
                        val text = if (!status.message.isBlank()) UiText.DynamicText(status.message) else UiText.UnknownError
                        // Session failures are emitted as AuthFailed, a separate result type from
                        // Failed.
                        emit(DataResult.AuthFailed(text))
                        return@flow
                    }
                }
                if (json.has("login_status")) {
                    val status = Gson().fromJson(json.get("login_status"), ResponseStatus::class.java)
                    if (status.status != "YES") {
                        val text = if (!status.message.isBlank()) UiText.DynamicText(status.message) else UiText.UnknownError
                        emit(DataResult.AuthFailed(text))
                        return@flow
                    }
                }
                // Reached only when every status block present says YES.
                emit(DataResult.Success(response))
            } catch (e: IOException) {
                Log.e("API", "Error: " + e.stackTraceToString())
                emit(DataResult.Failed(UiText.StringResource(R.string.server_error)))
            } catch (e: HttpException) {
                // The HTTP status code and message become format arguments of the http_error
                // string.
                emit(DataResult.Failed(UiText.StringResource(R.string.http_error, e.code(), e.message())))
            } catch (e: Exception) {
                Log.e("API", "Error: " + e.stackTraceToString())
                emit(DataResult.Failed(UiText.UnknownError))
            }
        }
    }
}
