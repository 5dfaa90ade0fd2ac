/*
 * Wraps one call to the event-info API in a flow that emits Loading, then exactly one outcome. The
 * typed response is turned back into a JSON tree so that optional status blocks can be checked by
 * key name, in a fixed order: "connection", then "session_status", then "login_status". The first
 * block whose status is not "YES" ends the flow with a failure. Network, HTTP and other exceptions
 * are mapped to Failed with a displayable message.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_event_setting.data.repository

import android.util.Log

import com.google.gson.Gson

import java.io.IOException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.organiser.ticket_event_setting.data.dto.OrganiserTicketEventInfoFormRequest
import my.com.mellevex.aboveconnect.feature.organiser.ticket_event_setting.data.dto.OrganiserTicketEventInfoFormResponse
import my.com.mellevex.aboveconnect.feature.organiser.ticket_event_setting.data.remote.OrganiserTicketEventInfoFormApi
import my.com.mellevex.aboveconnect.feature.organiser.ticket_event_setting.domain.repository.OrganiserTicketEventInfoFormRepository

import retrofit2.HttpException

/**
 * Holds no state but the API, so each collection is independent.
 */
class OrganiserTicketEventInfoFormRepositoryImpl(
    private val api: OrganiserTicketEventInfoFormApi
) : OrganiserTicketEventInfoFormRepository {
    /**
     * The flow is cold, so each collection sends the request again.
     */
    override fun eventInfo(request: OrganiserTicketEventInfoFormRequest): Flow<DataResult<OrganiserTicketEventInfoFormResponse>> {
        return flow {
            // Emitted before the call so collectors can show progress while it runs.
            emit(DataResult.Loading())
            try {
                val response = api.eventInfo(request)
                // If the response does not serialise to a JSON object, asJsonObject throws, and
                // the generic catch below turns that into UnknownError.
                val responseJson = Gson().toJsonTree(response).asJsonObject

                // A connection failure is a plain Failed, not an auth failure, and it is checked
                // before the session and login blocks.
                if (responseJson.has("connection")) {
                    val responseStatus = Gson().fromJson(
                        responseJson.get("connection"),
                        ResponseStatus::class.java
                    )
                    if (responseStatus.status != "YES") {
                        // A blank message falls back to a generic text; for example, status "NO"
                        // with message "" gives UnknownError.
                        val message = if (responseStatus.message.isNotBlank())
                            UiText.DynamicText(responseStatus.message)
                        else
                            UiText.UnknownError
                        emit(DataResult.Failed(message))
                        // Returning here stops the flow, so Success is never emitted after a
                        // failure.
                        return@flow
                    }
                }

                if (responseJson.has("session_status")) {
                    val responseStatus = Gson().fromJson(
                        responseJson.get("session_status"),
                        ResponseStatus::class.java
                    )
                    // Session and login failures emit AuthFailed so callers can tell them apart
                    // from ordinary errors.
                    if (responseStatus.status != "YES") {
                        val message = if (responseStatus.message.isNotBlank())
                            UiText.DynamicText(responseStatus.message)
                        else
                            UiText.UnknownError
                        emit(DataResult.AuthFailed(message))
                        return@flow
                    }
                }

                if (responseJson.has("login_status")) {
                    val responseStatus = Gson().fromJson(
                        responseJson.get("login_status"),
                        ResponseStatus::class.java
                    )
                    if (responseStatus.status != "YES") {
                        val message = if (responseStatus.message.isNotBlank())
                            UiText.DynamicText(responseStatus.message)
                        else
                            UiText.UnknownError
                        emit(DataResult.AuthFailed(message))
                        return@flow
                    }
                }

                // Reached when every status block present reads "YES", or when none is present.
                emit(DataResult.Success(response))
            } catch (e: IOException) {
                Log.e("API", "Error: ${e.stackTraceToString()}")
                // IOException covers network faults and is logged before being reported as a
                // server error.
                emit(DataResult.Failed(UiText.StringResource(R.string.server_error)))
            } catch (e: HttpException) {
                // The HTTP code and message fill the arguments of the http_error string; this
                // branch does not log.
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
                // This catch comes last because it would otherwise take the more specific
                // exceptions above.
                Log.e("API", "Error: ${e.stackTraceToString()}")
                emit(DataResult.Failed(UiText.UnknownError))
            }
        }
    }
}
