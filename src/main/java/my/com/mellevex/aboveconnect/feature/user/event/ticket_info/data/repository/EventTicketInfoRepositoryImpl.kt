/*
 * Wraps two remote ticket calls as cold flows that emit Loading and then one outcome. Each typed
 * response is turned back into a JSON tree so its optional "connection", "session_status" and
 * "login_status" blocks can be checked in that order. The first block whose status is not "YES"
 * ends the flow: a connection failure becomes Failed, while session or login failures become
 * AuthFailed. Thrown exceptions become Failed with server-error, HTTP-code or unknown-error text.
 * The two methods follow the same path and share only the injected api.
 */
package my.com.mellevex.aboveconnect.feature.user.event.ticket_info.data.repository

import android.util.Log
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.io.IOException
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.user.event.ticket_info.data.dto.EventTicketInfoRequest
import my.com.mellevex.aboveconnect.feature.user.event.ticket_info.data.dto.EventTicketInfoResponse
import my.com.mellevex.aboveconnect.feature.user.event.ticket_info.data.dto.EventTransferTicketRequest
import my.com.mellevex.aboveconnect.feature.user.event.ticket_info.data.dto.EventTransferTicketResponse
import my.com.mellevex.aboveconnect.feature.user.event.ticket_info.data.remote.EventTicketInfoApi
import my.com.mellevex.aboveconnect.feature.user.event.ticket_info.domain.repository.EventTicketInfoRepository
import retrofit2.HttpException

/**
 * Holds no state besides the api, so one instance can serve any number of collectors, and each
 * collection makes its own network call.
 */
class EventTicketInfoRepositoryImpl(private val api: EventTicketInfoApi) :
    EventTicketInfoRepository {
    override fun retrieveTicketInfo(request: EventTicketInfoRequest): Flow<DataResult<EventTicketInfoResponse>> = flow {
        emit(DataResult.Loading())
        try {
            val result = api.retrieveTicketInfo(request)
            // If the response serialises to something other than a JSON object, such as JsonNull
            // for a null result, asJsonObject throws, and the generic Exception branch below turns
            // that into UnknownError.
            val jsonOb = Gson().toJsonTree(result).asJsonObject

            // A missing key skips the check, so a response with none of the three blocks is
            // treated as Success.
            if (jsonOb.has("connection")) {
                val connectionObject = Gson().fromJson(
                    jsonOb["connection"],
                    ResponseStatus::class.java
                )
                // The comparison is exact and case-sensitive, so "yes" or a null status counts as
                // a failure.
                if (connectionObject.status != "YES") {
                    // A message of only whitespace, such as "  ", is treated as blank and falls
                    // back to the generic UnknownError text.
                    val message = if (connectionObject.message.isNotBlank()) {
                        UiText.DynamicText(connectionObject.message)
                    } else {
                        UiText.UnknownError
                    }
                    emit(DataResult.Failed(message))
                    // Returning here means a connection failure hides any session or login problem
                    // in the same response.
                    return@flow
                }
            }

            if (jsonOb.has("session_status")) {
                val sessionObject = Gson().fromJson(
                    jsonOb["session_status"],
                    ResponseStatus::class.java
                )
                if (sessionObject.status != "YES") {
                    val message = if (sessionObject.message.isNotBlank()) {
                        UiText.DynamicText(sessionObject.message)
                    } else {
                        UiText.UnknownError
                    }
                    // Uses AuthFailed rather than Failed so callers can tell an expired or invalid
                    // session apart from a network or server fault.
                    emit(DataResult.AuthFailed(message))
                    return@flow
                }
            }

            if (jsonOb.has("login_status")) {
                val loginObject = Gson().fromJson(
                    jsonOb["login_status"],
                    ResponseStatus::class.java
                )
                if (loginObject.status != "YES") {
                    val message = if (loginObject.message.isNotBlank()) {
                        UiText.DynamicText(loginObject.message)
                    } else {
                        UiText.UnknownError
                    }
                    emit(DataResult.AuthFailed(message))
                    return@flow
                }
            }

            // Emits the original typed result, not the JSON tree that was only used for the status
            // checks.
            emit(DataResult.Success(result))
        } catch (e: IOException) {
            Log.e("API", "Error: ${e.stackTraceToString()}")
            // I/O failures, such as no network or a timeout, show the generic server_error
            // resource and not the exception text.
            emit(DataResult.Failed(UiText.StringResource(R.string.server_error)))
        } catch (e: HttpException) {
            // Unlike the other branches, HTTP errors are not logged, and the status code and
            // reason reach the user, e.g. 404 with "Not Found".
            emit(
                DataResult.Failed(
                    UiText.StringResource(R.string.http_error, e.code(), e.message())
                )
            )
        } catch (e: Exception) {
            // Catches anything the earlier branches miss, including malformed status blocks that
            // Gson cannot map to ResponseStatus.
            Log.e("API", "Error: ${e.stackTraceToString()}")
            emit(DataResult.Failed(UiText.UnknownError))
        }
    }

    /**
     * Same flow as retrieveTicketInfo, with the same check order and the same mapping of outcomes,
     * applied to the transfer endpoint.
     */
    override fun transferTicket(request: EventTransferTicketRequest): Flow<DataResult<EventTransferTicketResponse>> = flow {
        emit(DataResult.Loading())
        try {
            val result = api.transferTicket(request)
            val jsonOb = Gson().toJsonTree(result).asJsonObject

            if (jsonOb.has("connection")) {
                val connectionObject = Gson().fromJson(
                    jsonOb["connection"],
                    ResponseStatus::class.java
                )
                if (connectionObject.status != "YES") {
                    val message = if (connectionObject.message.isNotBlank()) {
                        UiText.DynamicText(connectionObject.message)
                    } else {
                        UiText.UnknownError
                    }
                    // A failed connection block is reported as Failed, not AuthFailed.
                    emit(DataResult.Failed(message))
                    return@flow
                }
            }

            if (jsonOb.has("session_status")) {
                val sessionObject = Gson().fromJson(
                    jsonOb["session_status"],
                    ResponseStatus::class.java
                )
                if (sessionObject.status != "YES") {
                    val message = if (sessionObject.message.isNotBlank()) {
                        UiText.DynamicText(sessionObject.message)
                    } else {
                        UiText.UnknownError
                    }
                    emit(DataResult.AuthFailed(message))
                    return@flow
                }
            }

            if (jsonOb.has("login_status")) {
                val loginObject = Gson().fromJson(
                    jsonOb["login_status"],
                    ResponseStatus::class.java
                )
                if (loginObject.status != "YES") {
                    val message = if (loginObject.message.isNotBlank()) {
                        UiText.DynamicText(loginObject.message)
                    } else {
                        UiText.UnknownError
                    }
                    emit(DataResult.AuthFailed(message))
                    return@flow
                }
            }

            // Reached only when every status block that is present says "YES".
            emit(DataResult.Success(result))
        } catch (e: IOException) {
            Log.e("API", "Error: ${e.stackTraceToString()}")
            emit(DataResult.Failed(UiText.StringResource(R.string.server_error)))
        } catch (e: HttpException) {
            emit(
                DataResult.Failed(
                    UiText.StringResource(R.string.http_error, e.code(), e.message())
                )
            )
        } catch (e: Exception) {
            Log.e("API", "Error: ${e.stackTraceToString()}")
            emit(DataResult.Failed(UiText.UnknownError))
        }
    }
}
