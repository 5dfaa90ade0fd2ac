/*
 * Wraps one call to the ticket event home endpoint in a cold flow of result states: Loading first,
 * then one outcome. The response is turned back into a JSON tree so that optional status blocks
 * can be checked in a fixed order: connection, then session, then login. The first block whose
 * status is not "YES" ends the flow. Transport and HTTP errors become failure states rather than
 * being thrown to the collector, and each collection repeats the request.
 */
package my.com.mellevex.aboveconnect.feature.ticket.event_home.data.repository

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
import my.com.mellevex.aboveconnect.feature.ticket.event_home.data.dto.TicketEventHomeRequest
import my.com.mellevex.aboveconnect.feature.ticket.event_home.data.dto.TicketEventHomeResponse
import my.com.mellevex.aboveconnect.feature.ticket.event_home.data.remote.TicketEventHomeApi
import my.com.mellevex.aboveconnect.feature.ticket.event_home.domain.repository.TicketEventHomeRepository
import retrofit2.HttpException

class TicketEventHomeRepositoryImpl(
    private val api: TicketEventHomeApi
): TicketEventHomeRepository {

    override fun retrieveEvents(request: TicketEventHomeRequest): Flow<DataResult<TicketEventHomeResponse>> = flow {
        // Emitted before the request so the UI can show progress; the collector then sees exactly
        // one more state.
        emit(DataResult.Loading())

        try {
            val response = api.main(request)

            // The status blocks are read from the serialized response, since not every response type declares them
            val resJson: JsonObject = Gson().toJsonTree(response).asJsonObject

            // A missing block counts as passing, and a connection problem is reported as a plain
            // failure rather than an auth failure.
            if (resJson.has("connection")) {
                val apiConnectionStatus = Gson().fromJson(resJson.get("connection"), ResponseStatus::class.java)
                // The match is exact and case-sensitive, so "yes" or an empty status counts as a
                // failure.
                if (apiConnectionStatus.status != "YES") {
                    emit(
                        DataResult.Failed(
                            if (apiConnectionStatus.message.isNotBlank())
                                UiText.DynamicText(apiConnectionStatus.message)
                            else
                                UiText.UnknownError
                        )
                    )
                    // Ends the flow here so that the Success emit below never follows a failure.
                    return@flow
                }
            }

            if (resJson.has("session_status")) {
                val apiSessionStatus = Gson().fromJson(resJson.get("session_status"), ResponseStatus::class.java)
                // Session and login failures both map to AuthFailed, so the caller can treat
                // either one as a lost sign-in.
                if (apiSessionStatus.status != "YES") {
                    emit(
                        DataResult.AuthFailed(
                            if (apiSessionStatus.message.isNotBlank())
                                UiText.DynamicText(apiSessionStatus.message)
                            else
                                UiText.UnknownError
                        )
                    )
                    return@flow
                }
            }

            val apiLoginStatus = if (resJson.has("login_status"))
                Gson().fromJson(resJson.get("login_status"), ResponseStatus::class.java)
            else null
            if (apiLoginStatus != null && apiLoginStatus.status != "YES") {
                emit(
                    DataResult.AuthFailed(
                        if (apiLoginStatus.message.isNotBlank())
                            UiText.DynamicText(apiLoginStatus.message)
                        else
                            UiText.UnknownError
                    )
                )
                return@flow
            }

            emit(DataResult.Success(response))
        } catch (e: IOException) {
            Log.e("API", "Error: ${e.stackTraceToString()}")
            emit(DataResult.Failed(UiText.StringResource(R.string.server_error)))
        } catch (e: HttpException) {
            // HttpException is not an IOException, so it needs its own branch placed above the
            // catch-all. For example, a 500 response fills http_error with 500 and the HTTP status
            // message.
            emit(DataResult.Failed(UiText.StringResource(R.string.http_error, e.code(), e.message())))
        } catch (e: Exception) {
            Log.e("API", "Error: ${e.stackTraceToString()}")
            emit(DataResult.Failed(UiText.UnknownError))
        }
    }
}
