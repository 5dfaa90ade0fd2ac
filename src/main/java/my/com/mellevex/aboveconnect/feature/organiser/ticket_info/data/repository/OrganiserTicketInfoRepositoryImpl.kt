package my.com.mellevex.aboveconnect.feature.organiser.ticket_info.data.repository

import android.util.Log

import com.google.gson.Gson

import java.io.IOException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.organiser.ticket_info.data.dto.OrganiserSellTicketInfoRequest
import my.com.mellevex.aboveconnect.feature.organiser.ticket_info.data.dto.OrganiserSellTicketInfoResponse
import my.com.mellevex.aboveconnect.feature.organiser.ticket_info.data.dto.OrganiserTicketInfoRequest
import my.com.mellevex.aboveconnect.feature.organiser.ticket_info.data.dto.OrganiserTicketInfoResponse
import my.com.mellevex.aboveconnect.feature.organiser.ticket_info.data.remote.OrganiserTicketInfoApi
import my.com.mellevex.aboveconnect.feature.organiser.ticket_info.domain.repository.OrganiserTicketInfoRepository

import retrofit2.HttpException

/**
 * Implements the domain repository by calling the api and turning each response or thrown
 * exception into a stream of DataResult values. It holds no state beyond the api, so each returned
 * flow makes its call afresh when collected.
 */
class OrganiserTicketInfoRepositoryImpl(private val api: OrganiserTicketInfoApi) :
    OrganiserTicketInfoRepository {

    /**
     * The flow is cold, so nothing is sent until a collector starts it. It emits Loading first and
     * then exactly one outcome. Status blocks are checked in a fixed order: connection, then
     * session, then login. The first block whose status is not "YES" decides the result, so a
     * connection failure is reported as Failed even when the session is also bad.
     */
    override fun retrieveTicketInfo(request: OrganiserTicketInfoRequest): Flow<DataResult<OrganiserTicketInfoResponse>> = flow {
        emit(DataResult.Loading())

        try {
            val response = api.retrieveTicketInfo(request)

            // Turning the typed response back into a JSON tree lets the code look for optional
            // status blocks by key without the response class declaring them. A key that is
            // missing from the tree simply skips its check.
            val json = Gson().toJsonTree(response).asJsonObject

            if(json.has("connection")) {
                // Parses the block into ResponseStatus so that its status and message are read the
                // same way for every block.
                val statusConnection = Gson().fromJson(json.get("connection"), ResponseStatus::class.java)
                // Only the exact string "YES" passes, so "yes" or an empty status counts as a
                // failure.
                if(statusConnection.status != "YES") {
                    // A blank server message falls back to the generic unknown error rather than
                    // showing empty text.
                    val connectionMessage =
                        if(statusConnection.message.isNotBlank()) {
                            UiText.DynamicText(statusConnection.message)
                        } else {
                            UiText.UnknownError
                        }
                    // Connection problems are reported as Failed, not AuthFailed, so the caller
                    // treats them as a general error rather than a login problem.
                    emit(DataResult.Failed(connectionMessage))
                    // Returning here stops the later checks from emitting a second outcome.
                    return@flow
                }
            }

            if(json.has("session_status")) {
                val sessionStatus =  Gson().fromJson(json.get("session_status"), ResponseStatus::class.java)
                if(sessionStatus.status != "YES") {
                    val sessionMessage =
                        if(sessionStatus.message.isNotBlank())
                            UiText.DynamicText(sessionStatus.message)
                        else
                            UiText.UnknownError

                    // Session failures map to AuthFailed. For example, connection "YES" with
                    // session_status "NO" and message "" gives AuthFailed(UnknownError).
                    emit(DataResult.AuthFailed(sessionMessage))
                    return@flow
                }
            }

            if(json.has("login_status")) {
                val statusLogin =  Gson().fromJson(json.get("login_status"), ResponseStatus::class.java)
                // Success is emitted on this path only when login_status is present and equal to
                // "YES".
                if(statusLogin.status == "YES") {
                    emit(DataResult.Success(response))
                } else {
                    val loginMessage = if(statusLogin.message.isNotBlank()) UiText.DynamicText(statusLogin.message) else UiText.UnknownError
                    emit(DataResult.AuthFailed(loginMessage))
                }
            } else {
                // With no login_status key, a response that passed the earlier checks counts as a
                // success.
                emit(DataResult.Success(response))
                return@flow
            }
        } catch (e: IOException) {
            // Network and I/O failures are logged with their stack trace and shown as the server
            // error string.
            Log.e("API", "Error: ${e.stackTraceToString()}")
            emit(DataResult.Failed(UiText.StringResource(R.string.server_error)))
        } catch (e: HttpException) {
            // HTTP error responses pass their status code and message into the http_error string,
            // so code 404 fills its first argument.
            emit(DataResult.Failed(UiText.StringResource(R.string.http_error, e.code(), e.message())))
        } catch (e: Exception) {
            // Any other exception is logged and reported as an unknown error, so the flow still
            // ends with a result.
            Log.e("API", "Error: ${e.stackTraceToString()}")
            emit(DataResult.Failed(UiText.UnknownError))
        }
    }

    /**
     * Follows the same Loading emission, status checks and exception mapping as
     * retrieveTicketInfo, but for the sell request. A change to the status rules has to be made in
     * both methods to keep them consistent.
     */
    override fun sellTicket(request: OrganiserSellTicketInfoRequest): Flow<DataResult<OrganiserSellTicketInfoResponse>>  = flow {
        emit(DataResult.Loading())

        try {
            val response = api.sellTicket(request)

            val json = Gson().toJsonTree(response).asJsonObject

            if(json.has("connection")) {
                val statusConnection = Gson().fromJson(json.get("connection"), ResponseStatus::class.java)
                if(statusConnection.status != "YES") {
                    val connectionMessage =
                        if(statusConnection.message.isNotBlank()) {
                            UiText.DynamicText(statusConnection.message)
                        } else {
                            UiText.UnknownError
                        }
                    emit(DataResult.Failed(connectionMessage))
                    return@flow
                }
            }

            if(json.has("session_status")) {
                val sessionStatus =  Gson().fromJson(json.get("session_status"), ResponseStatus::class.java)
                if(sessionStatus.status != "YES") {
                    val sessionMessage =
                        if(sessionStatus.message.isNotBlank())
                            UiText.DynamicText(sessionStatus.message)
                        else
                            UiText.UnknownError

                    emit(DataResult.AuthFailed(sessionMessage))
                    return@flow
                }
            }

            if(json.has("login_status")) {
                val statusLogin =  Gson().fromJson(json.get("login_status"), ResponseStatus::class.java)
                if(statusLogin.status == "YES") {
                    emit(DataResult.Success(response))
                } else {
                    val loginMessage = if(statusLogin.message.isNotBlank()) UiText.DynamicText(statusLogin.message) else UiText.UnknownError
                    emit(DataResult.AuthFailed(loginMessage))
                }
            } else {
                emit(DataResult.Success(response))
                return@flow
            }
        } catch (e: IOException) {
            Log.e("API", "Error: ${e.stackTraceToString()}")
            emit(DataResult.Failed(UiText.StringResource(R.string.server_error)))
        } catch (e: HttpException) {
            emit(DataResult.Failed(UiText.StringResource(R.string.http_error, e.code(), e.message())))
        } catch (e: Exception) {
            Log.e("API", "Error: ${e.stackTraceToString()}")
            emit(DataResult.Failed(UiText.UnknownError))
        }

    }
}
