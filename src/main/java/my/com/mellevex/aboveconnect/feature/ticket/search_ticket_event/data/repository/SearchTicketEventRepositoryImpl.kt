/*
 * Wraps the search call in a cold Flow that emits Loading and then an outcome. The outcome is
 * Success with the raw response, Failed for connection or transport errors, or AuthFailed for
 * session or login rejections. The response is turned back into a JSON tree so that each status
 * block is checked only when present. The checks run in a fixed order: connection, session, then
 * login. Each new collection repeats the network call.
 */
package my.com.mellevex.aboveconnect.feature.ticket.search_ticket_event.data.repository

import android.util.Log

import com.google.gson.Gson

import java.io.IOException

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.ticket.search_ticket_event.data.dto.SearchTicketEventRequest
import my.com.mellevex.aboveconnect.feature.ticket.search_ticket_event.data.dto.SearchTicketEventResponse
import my.com.mellevex.aboveconnect.feature.ticket.search_ticket_event.data.remote.SearchTicketEventApi
import my.com.mellevex.aboveconnect.feature.ticket.search_ticket_event.domain.repository.SearchTicketEventRepository

import retrofit2.HttpException

class SearchTicketEventRepositoryImpl(
    private val api: SearchTicketEventApi
) : SearchTicketEventRepository {

    override fun searchEvents(
        request: SearchTicketEventRequest
    ): Flow<DataResult<SearchTicketEventResponse>> = flow {

        emit(DataResult.Loading())

        // Set just before the Success emit. An exception thrown downstream while that value is
        // being collected is then rethrown, not caught and answered with a second Failed emit.
        var deliveringSuccess = false
        try {
            val response = api.search(request)

            // Gson leaves null fields out of the tree. A status that arrived as null therefore
            // fails has(), and its check is skipped.
            val responseJson = Gson().toJsonTree(response).asJsonObject

            //  Connection check
            if (responseJson.has("connection")) {
                val connection = Gson().fromJson(
                    responseJson.get("connection"),
                    ResponseStatus::class.java
                )

                // The match is exact and case-sensitive, so "yes" or an empty status counts as
                // failure. A blank message falls back to UnknownError.
                if (connection.status != "YES") {
                    emit(
                        DataResult.Failed(
                            if (connection.message.isNotBlank())
                                UiText.DynamicText(connection.message)
                            else UiText.UnknownError
                        )
                    )
                    // Ends the flow here, so the later checks and Success are never emitted after
                    // a failure.
                    return@flow
                }
            }

            //  Session check
            if (responseJson.has("session_status")) {
                val session = Gson().fromJson(
                    responseJson.get("session_status"),
                    ResponseStatus::class.java
                )

                // Mapped to AuthFailed rather than Failed, so collectors can tell authentication
                // problems apart from connection ones.
                if (session.status != "YES") {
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

            //  Login check
            if (responseJson.has("login_status")) {
                val loginStatus = Gson().fromJson(
                    responseJson.get("login_status"),
                    ResponseStatus::class.java
                )

                // Same rule as the session check: anything but "YES" ends the flow with
                // AuthFailed.
                if (loginStatus.status != "YES") {
                    emit(
                        DataResult.AuthFailed(
                            if (loginStatus.message.isNotBlank())
                                UiText.DynamicText(loginStatus.message)
                            else UiText.UnknownError
                        )
                    )
                    return@flow
                }
            }

            //  Success
            deliveringSuccess = true
            emit(DataResult.Success(response))

        } catch (e: IOException) {

            Log.e("API", "Error: ${e.stackTraceToString()}")
            // IOException covers network failures such as timeouts or no connectivity. The stack
            // trace is logged, and the user sees the generic server error text.
            emit(DataResult.Failed(UiText.StringResource(R.string.server_error)))

        } catch (e: HttpException) {

            // The code and message become format arguments, for example 500 and "Internal Server
            // Error" for a server fault.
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

            // Cancellation has to propagate so the coroutine stops. Other errors, such as
            // malformed JSON from Gson, become UnknownError.
            if (e is CancellationException || deliveringSuccess) throw e
            Log.e("API", "Error: ${e.stackTraceToString()}")
            emit(DataResult.Failed(UiText.UnknownError))
        }
    }
}
