/*
 * Wraps one call to the event-history endpoint in a flow of DataResult values: Loading first, then
 * exactly one outcome. The response is turned back into a Gson JSON tree so that optional status
 * objects can be looked up by key, checked in the order connection, session, login. A failing
 * connection gives Failed, a failing session or login gives AuthFailed, and anything else gives
 * Success with the untouched response. Exceptions thrown before an outcome is emitted become
 * Failed results.
 */
package my.com.mellevex.aboveconnect.feature.user.event.history.data.repository

import android.util.Log
import com.google.gson.Gson
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.user.event.history.data.dto.ViewEventHistoryRequest
import my.com.mellevex.aboveconnect.feature.user.event.history.data.dto.ViewEventHistoryResponse
import my.com.mellevex.aboveconnect.feature.user.event.history.data.remote.ViewEventHistoryApi
import my.com.mellevex.aboveconnect.feature.user.event.history.domain.repository.ViewEventHistoryRepository
import retrofit2.HttpException

class ViewEventHistoryRepositoryImpl(private val api: ViewEventHistoryApi) :
    ViewEventHistoryRepository {

    override fun viewEventHistory(request: ViewEventHistoryRequest): Flow<DataResult<ViewEventHistoryResponse>> =
        flow {
            emit(DataResult.Loading())

            // Set just before each outcome emit, so an exception coming out of emit itself, such
            // as one from the collector, is rethrown instead of triggering a second emit from the
            // catch blocks.
            var emitting = false
            try {
                val response = api.viewEventHistory(request)
                // If the serialized response is not a JSON object, this throws and falls to the
                // generic Exception branch, giving UnknownError.
                val responseJson = Gson().toJsonTree(response).asJsonObject

                // Check connection status
                if (responseJson.has("connection")) {
                    val connection = Gson().fromJson(
                        responseJson.get("connection"),
                        ResponseStatus::class.java
                    )
                    // Any value other than exactly "YES" counts as failure; for example
                    // {"status":"NO","message":""} emits Failed(UnknownError), since a blank
                    // message falls back to the generic text.
                    if (connection.status != "YES") {
                        emitting = true
                        emit(
                            DataResult.Failed(
                                if (connection.message.isNotBlank())
                                    UiText.DynamicText(connection.message)
                                else UiText.UnknownError
                            )
                        )
                        // Returning here ensures that the later session and login checks cannot
                        // emit a second result.
                        return@flow
                    }
                }

                // Check session status
                if (responseJson.has("session_status")) {
                    val session = Gson().fromJson(
                        responseJson.get("session_status"),
                        ResponseStatus::class.java
                    )
                    // A failed session is reported as AuthFailed rather than Failed, so collectors
                    // can handle it as an authentication problem.
                    if (session.status != "YES") {
                        emitting = true
                        emit(
                            DataResult.AuthFailed(
                                if (session.message.isNotBlank())
                                    UiText.DynamicText(session.message)
                                else UiText.UnknownError
                            )
                        )
                        return@flow
                    }
                }

                // Check login status
                val loginStatus = if (responseJson.has("login_status")) {
                    Gson().fromJson(
                        responseJson.get("login_status"),
                        ResponseStatus::class.java
                    )
                } else null

                // A missing login_status key counts as success, so a response without any status
                // objects yields Success.
                if (loginStatus == null || loginStatus.status == "YES") {
                    emitting = true
                    emit(DataResult.Success(data = response))
                } else {
                    emitting = true
                    emit(
                        DataResult.AuthFailed(
                            if (loginStatus.message.isNotBlank())
                                UiText.DynamicText(loginStatus.message)
                            else UiText.UnknownError
                        )
                    )
                }

            } catch (e: IOException) {
                if (emitting) throw e
                Log.e("API", "Error: ${e.stackTraceToString()}")
                // A network or body-read failure before any emit is reported with the generic
                // server_error string.
                emit(DataResult.Failed(UiText.StringResource(R.string.server_error)))
            } catch (e: HttpException) {
                if (emitting) throw e
                // The HTTP status code and message are passed as format arguments to the
                // http_error string.
                emit(
                    DataResult.Failed(
                        UiText.StringResource(
                            R.string.http_error,
                            e.code(),
                            e.message()
                        )
                    )
                )
            } catch (e: Exception) {
                if (emitting) throw e
                Log.e("API", "Error: ${e.stackTraceToString()}")
                // Any other exception, including Gson parse errors in the checks above, maps to
                // UnknownError.
                emit(DataResult.Failed(UiText.UnknownError))
            }
        }
}
