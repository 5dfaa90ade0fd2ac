/*
 * Turns one ticket-list call into a Flow of DataResult states for the caller to collect. Each
 * collection emits Loading first, calls TicketApi.viewAllTicket once, then checks the response's
 * status blocks in order: connection, then session, then login. The first block whose status is
 * not "YES" ends the flow, with Failed for connection or AuthFailed for session and login. If
 * every check passes, the whole response is emitted as Success. Exceptions are mapped to Failed
 * with a server, HTTP or unknown-error message.
 */
package my.com.mellevex.aboveconnect.feature.user.ticket.data.repository

import android.util.Log
import com.google.gson.Gson
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.util.CommonUtils
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.user.ticket.data.dto.TicketRequest
import my.com.mellevex.aboveconnect.feature.user.ticket.data.dto.TicketResponse
import my.com.mellevex.aboveconnect.feature.user.ticket.data.remote.TicketApi
import my.com.mellevex.aboveconnect.feature.user.ticket.domain.repository.TicketRepository
import retrofit2.HttpException

/**
 * Concrete implementation of the TicketRepository.
 *
 * This layer is responsible for coordinating the retrieval of ticket data
 * by calling the TicketApi and managing network/server status logic.
 *
 * @param api The Retrofit interface used for server communication.
 */
class TicketRepositoryImpl(
    private val api: TicketApi
): TicketRepository {
    /**
     * Fetches the list of tickets for the current user from the remote API.
     *
     * Validates against `connection`, `session_status`, and `login_status`.
     *
     * @return A Flow emitting DataResult states (Loading, Success, Failed, AuthFailed).
     */
    override fun retrieveAllTicket(request: TicketRequest): Flow<DataResult<TicketResponse>> = with(CommonUtils) {
        // The flow is cold, so the request is sent again on each collection, not when this method
        // is called.
        flow {
            emit(DataResult.Loading())
            try {
                val response = api.viewAllTicket(request)

                // 1. Connection Check
                val jsonElement = Gson().toJsonTree(response).asJsonObject
                // The response is turned back into a JSON tree under its serialized key names;
                // Gson omits null fields by default, so a block that came back null is skipped
                // rather than failing the check.
                if (jsonElement.has("connection")) {
                    val connStatus = Gson().fromJson(jsonElement.get("connection"), ResponseStatus::class.java)
                    if (connStatus.status != "YES") {
                        // The server's message is shown when it has text; for example, status "NO"
                        // with a blank message gives Failed(UnknownError).
                        emit(DataResult.Failed(if (connStatus.message.isNotBlank()) UiText.DynamicText(connStatus.message) else UiText.UnknownError))
                        // Returning here skips the later checks, so at most one failure is emitted
                        // after Loading.
                        return@flow
                    }
                }

                // 2. Session/Auth Check
                if (jsonElement.has("session_status")) {
                    val sessionStatus = Gson().fromJson(jsonElement.get("session_status"), ResponseStatus::class.java)
                    if (sessionStatus.status != "YES") {
                        // A session status other than "YES" is reported as AuthFailed, which keeps
                        // it apart from connection failures.
                        emit(DataResult.AuthFailed(if (sessionStatus.message.isNotBlank()) UiText.DynamicText(sessionStatus.message) else UiText.UnknownError))
                        return@flow
                    }
                }

                if (jsonElement.has("login_status")) {
                    val loginStatus = Gson().fromJson(jsonElement.get("login_status"), ResponseStatus::class.java)
                    if (loginStatus.status != "YES") {
                        emit(DataResult.AuthFailed(if (loginStatus.message.isNotBlank()) UiText.DynamicText(loginStatus.message) else UiText.UnknownError))
                        return@flow
                    }
                }

                emit(DataResult.Success(response))
            } catch (e: IOException) {
                Log.e("API", "Error: ${e.stackTraceToString()}")
                emit(DataResult.Failed(UiText.StringResource(R.string.server_error)))
            } catch (e: HttpException) {
                // A non-2xx response passes its status code and message into the http_error
                // string.
                emit(DataResult.Failed(UiText.StringResource(R.string.http_error, e.code(), e.message())))
            } catch (e: Exception) {
                // Any other exception is logged and falls back to the unknown-error text.
                Log.e("API", "Error: ${e.stackTraceToString()}")
                emit(DataResult.Failed(UiText.UnknownError))
            }
        }
    }
}
