/*
 * Wraps the insert, update and delete ticket-type calls as cold Flows of DataResult for the
 * organiser ticket settings. Each method follows one shape: it emits Loading, calls the matching
 * api suspend function, re-serialises the response with Gson to inspect its optional status
 * blocks, and then emits a single outcome. The checks run in a fixed order (connection, then
 * session_status, then login_status), and the first block whose status is not "YES" ends the flow.
 * Thrown exceptions are mapped to Failed with a resource or generic message, so collectors see
 * Loading followed by Success, Failed or AuthFailed.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_setting.data.repository

import android.util.Log
import com.google.gson.Gson
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.organiser.ticket_setting.data.dto.OrganiserDeleteTicketTypeRequest
import my.com.mellevex.aboveconnect.feature.organiser.ticket_setting.data.dto.OrganiserDeleteTicketTypeResponse
import my.com.mellevex.aboveconnect.feature.organiser.ticket_setting.data.dto.OrganiserNewTicketTypeRequest
import my.com.mellevex.aboveconnect.feature.organiser.ticket_setting.data.dto.OrganiserNewTicketTypeResponse
import my.com.mellevex.aboveconnect.feature.organiser.ticket_setting.data.dto.OrganiserUpdateTicketTypeRequest
import my.com.mellevex.aboveconnect.feature.organiser.ticket_setting.data.dto.OrganiserUpdateTicketTypeResponse
import my.com.mellevex.aboveconnect.feature.organiser.ticket_setting.data.remote.OrganiserTicketSettingApi
import my.com.mellevex.aboveconnect.feature.organiser.ticket_setting.domain.repository.OrganiserTicketSettingRepository
import retrofit2.HttpException

/**
 * Holds only the injected api, so no state is shared between calls, and a new Gson instance is
 * built for every parse.
 */
class OrganiserTicketSettingRepositoryImpl(
    private val api: OrganiserTicketSettingApi
) : OrganiserTicketSettingRepository {
    /**
     * Nothing runs until the Flow is collected, and each collection repeats the network insert, so
     * collecting twice sends the request twice.
     */
    override fun newTicketType(request: OrganiserNewTicketTypeRequest): Flow<DataResult<OrganiserNewTicketTypeResponse>> =
        flow {
            // Emitted before the request so the collector can show progress; every path after this
            // emits one more value.
            emit(DataResult.Loading())
            try {
                // Suspends until the reply arrives, and any exception thrown here falls through to
                // the catch blocks below.
                val response = api.insertTicketType(request)
                // The server reports failures through status blocks inside the response body
                val jsonObject = Gson().toJsonTree(response).asJsonObject
                // Turning the typed response back into a JSON tree lets the same key checks run
                // whatever the response class is; a response that does not serialise to an object
                // makes asJsonObject throw, which lands in the generic catch as UnknownError.
                if (jsonObject.has("connection")) {
                    val checkData = Gson().fromJson(jsonObject.get("connection"), ResponseStatus::class.java)
                    // The comparison is exact and case-sensitive, so a status of "yes" counts as a
                    // failure, while an absent connection key skips this check entirely.
                    if (checkData.status != "YES") {
                        // A blank message falls back to UnknownError: status "NO" with message ""
                        // gives UnknownError, while message "Timeout" gives
                        // DynamicText("Timeout").
                        emit(DataResult.Failed(if(checkData.message.isNotBlank()) UiText.DynamicText(checkData.message) else UiText.UnknownError))
                        return@flow
                    }
                }
                // Session and login failures emit AuthFailed rather than Failed, which lets the
                // collector treat them apart from connection problems; because connection is
                // checked first, a body with both connection and session_status set to "NO" yields
                // Failed.
                if (jsonObject.has("session_status")) {
                    val status = Gson().fromJson(jsonObject.get("session_status"), ResponseStatus::class.java)
                    if (status.status != "YES") {
                        emit(DataResult.AuthFailed(if(status.message.isNotBlank()) UiText.DynamicText(status.message) else UiText.UnknownError))
                        return@flow
                    }

                }
                // Reached only when the earlier blocks are absent or read "YES".
                if (jsonObject.has("login_status")) {
                    val status = Gson().fromJson(jsonObject.get("login_status"), ResponseStatus::class.java)
                    if (status.status != "YES") {
                        emit(DataResult.AuthFailed(if(status.message.isNotBlank()) UiText.DynamicText(status.message) else UiText.UnknownError))
                        return@flow
                    }
                }
                // Reached only when every status block that is present reads "YES", or when none
                // is present; the typed response is passed on, not the JSON tree.
                emit(DataResult.Success(response))
            } catch (e: IOException) {
                // IOException covers network failures such as lost connectivity or timeouts; the
                // full trace is logged and the user sees the generic server_error string.
                Log.e("API", "Error: ${e.stackTraceToString()}")
                emit(DataResult.Failed(message = UiText.StringResource(R.string.server_error)))
            } catch (e: HttpException) {
                // Retrofit throws HttpException for non-2xx replies, and its code and message fill
                // the http_error format, for example 404 and "Not Found". This branch does not
                // log.
                emit(DataResult.Failed(message = UiText.StringResource(R.string.http_error, e.code(), e.message())))
            } catch (e: Exception) {
                // Any other exception, including Gson parsing errors from the checks above, is
                // logged and reported as UnknownError.
                Log.e("API", "Error: ${e.stackTraceToString()}")
                emit(DataResult.Failed(message = UiText.UnknownError))
            }
        }

    /**
     * Runs the same sequence as newTicketType but calls api.updateTicketType, so a change to the
     * status handling has to be repeated in all three methods.
     */
    override fun updateTicketType(request: OrganiserUpdateTicketTypeRequest): Flow<DataResult<OrganiserUpdateTicketTypeResponse>> =
        flow {
            emit(DataResult.Loading())
            try {
                val response = api.updateTicketType(request)
                // The server reports failures through status blocks inside the response body
                val jsonObject = Gson().toJsonTree(response).asJsonObject
                if (jsonObject.has("connection")) {
                    val checkData = Gson().fromJson(jsonObject.get("connection"), ResponseStatus::class.java)
                    if (checkData.status != "YES") {
                        emit(DataResult.Failed(if(checkData.message.isNotBlank()) UiText.DynamicText(checkData.message) else UiText.UnknownError))
                        return@flow
                    }
                }
                if (jsonObject.has("session_status")) {
                    val status = Gson().fromJson(jsonObject.get("session_status"), ResponseStatus::class.java)
                    if (status.status != "YES") {
                        emit(DataResult.AuthFailed(if(status.message.isNotBlank()) UiText.DynamicText(status.message) else UiText.UnknownError))
                        return@flow
                    }

                }
                if (jsonObject.has("login_status")) {
                    val status = Gson().fromJson(jsonObject.get("login_status"), ResponseStatus::class.java)
                    if (status.status != "YES") {
                        emit(DataResult.AuthFailed(if(status.message.isNotBlank()) UiText.DynamicText(status.message) else UiText.UnknownError))
                        return@flow
                    }
                }
                emit(DataResult.Success(response))
            } catch (e: IOException) {
                Log.e("API", "Error: ${e.stackTraceToString()}")
                emit(DataResult.Failed(message = UiText.StringResource(R.string.server_error)))
            } catch (e: HttpException) {
                emit(DataResult.Failed(message = UiText.StringResource(R.string.http_error, e.code(), e.message())))
            } catch (e: Exception) {
                Log.e("API", "Error: ${e.stackTraceToString()}")
                emit(DataResult.Failed(message = UiText.UnknownError))
            }
        }

    /**
     * Runs the same sequence again for api.deleteTicketType, with the same check order and the
     * same exception mapping.
     */
    override fun deleteTicketType(request: OrganiserDeleteTicketTypeRequest): Flow<DataResult<OrganiserDeleteTicketTypeResponse>> =
        flow {
            emit(DataResult.Loading())
            try {
                val response = api.deleteTicketType(request)
                // The server reports failures through status blocks inside the response body
                val jsonObject = Gson().toJsonTree(response).asJsonObject
                if (jsonObject.has("connection")) {
                    val checkData = Gson().fromJson(jsonObject.get("connection"), ResponseStatus::class.java)
                    if (checkData.status != "YES") {
                        emit(DataResult.Failed(if(checkData.message.isNotBlank()) UiText.DynamicText(checkData.message) else UiText.UnknownError))
                        return@flow
                    }
                }
                if (jsonObject.has("session_status")) {
                    val status = Gson().fromJson(jsonObject.get("session_status"), ResponseStatus::class.java)
                    if (status.status != "YES") {
                        emit(DataResult.AuthFailed(if(status.message.isNotBlank()) UiText.DynamicText(status.message) else UiText.UnknownError))
                        return@flow
                    }

                }
                if (jsonObject.has("login_status")) {
                    val status = Gson().fromJson(jsonObject.get("login_status"), ResponseStatus::class.java)
                    if (status.status != "YES") {
                        emit(DataResult.AuthFailed(if(status.message.isNotBlank()) UiText.DynamicText(status.message) else UiText.UnknownError))
                        return@flow
                    }
                }
                // Success carries the delete response unchanged to the collector.
                emit(DataResult.Success(response))
            } catch (e: IOException) {
                Log.e("API", "Error: ${e.stackTraceToString()}")
                emit(DataResult.Failed(message = UiText.StringResource(R.string.server_error)))
            } catch (e: HttpException) {
                emit(DataResult.Failed(message = UiText.StringResource(R.string.http_error, e.code(), e.message())))
            } catch (e: Exception) {
                Log.e("API", "Error: ${e.stackTraceToString()}")
                emit(DataResult.Failed(message = UiText.UnknownError))
            }
        }
}
