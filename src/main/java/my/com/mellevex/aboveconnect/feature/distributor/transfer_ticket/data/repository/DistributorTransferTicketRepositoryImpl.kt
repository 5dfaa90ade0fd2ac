/*
 * Wraps three remote calls (auto-complete transfer list, ticket transfer, ticket sale) so that
 * each returns a cold Flow of DataResult that first emits Loading and then exactly one outcome.
 * Each call's response is turned into a Gson JSON tree and checked in a fixed order: connection,
 * then session_status, then login_status. The first status that is not "YES" ends the flow with
 * Failed (connection) or AuthFailed (session or login). Thrown errors become Failed, and every new
 * collection runs the API call again.
 */
package my.com.mellevex.aboveconnect.feature.distributor.transfer_ticket.data.repository

import android.util.Log
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.distributor.transfer_ticket.data.dto.DistributorAutoCompleteTransferListRequest
import my.com.mellevex.aboveconnect.feature.distributor.transfer_ticket.data.dto.DistributorAutoCompleteTransferListResponse
import my.com.mellevex.aboveconnect.feature.distributor.transfer_ticket.data.dto.DistributorSellTicketRequest
import my.com.mellevex.aboveconnect.feature.distributor.transfer_ticket.data.dto.DistributorSellTicketResponse
import my.com.mellevex.aboveconnect.feature.distributor.transfer_ticket.data.dto.DistributorTransferTicketRequest
import my.com.mellevex.aboveconnect.feature.distributor.transfer_ticket.data.dto.DistributorTransferTicketResponse
import my.com.mellevex.aboveconnect.feature.distributor.transfer_ticket.data.remote.DistributorTransferTicketApi
import my.com.mellevex.aboveconnect.feature.distributor.transfer_ticket.domain.repository.DistributorTransferTicketRepository
import retrofit2.HttpException
import java.io.IOException

/**
 * Holds no state besides the injected api, so the three methods are independent and may be
 * collected in any order or at the same time.
 */
class DistributorTransferTicketRepositoryImpl(
    private val api: DistributorTransferTicketApi
) : DistributorTransferTicketRepository {
    /**
     * Emits Loading, then one of Success, Failed or AuthFailed; the body returns early after a
     * failed check so only one terminal value is emitted.
     */
    override fun getAutoCompleteTransferList(request: DistributorAutoCompleteTransferListRequest): Flow<DataResult<DistributorAutoCompleteTransferListResponse>> = flow {
        emit(DataResult.Loading())
        try {
            // This is the only network call in the flow; the exceptions it throws are mapped by
            // the catch blocks below.
            val result = api.getAutoCompleteTransferList(request)
            // The response may carry connection, session and login status objects; any status other than "YES" fails the request
            val resultObj = Gson().toJsonTree(result).asJsonObject
            when {
                // A when with a single branch works as an if; a response with no connection key
                // skips this check entirely.
                resultObj.has("connection") -> {
                    val connectionStatus = Gson().fromJson(resultObj.get("connection"), ResponseStatus::class.java)
                    if (connectionStatus.status != "YES") {
                        // A blank server message falls back to UnknownError, so the UI never shows
                        // empty text.
                        emit(DataResult.Failed(if (connectionStatus.message.isNotBlank()) {
                            UiText.DynamicText(connectionStatus.message)
                        } else UiText.UnknownError))
                        // Returning from the flow builder stops Success from being emitted after
                        // this Failed.
                        return@flow
                    }
                }
            }
            when {
                resultObj.has("session_status") -> {
                    val sessionStatus = Gson().fromJson(resultObj.get("session_status"), ResponseStatus::class.java)
                    if (sessionStatus.status != "YES") {
                        // Session failures use AuthFailed rather than Failed, so collectors can
                        // tell an expired session apart from a connection problem.
                        emit(DataResult.AuthFailed(if (sessionStatus.message.isNotBlank()) {
                            UiText.DynamicText(sessionStatus.message)
                        } else UiText.UnknownError))
                        return@flow
                    }
                }
            }
            // login_status is optional; when the key is absent loginStatus stays null and the
            // check below passes.
            val loginStatus = if (resultObj.has("login_status")) {
                Gson().fromJson(resultObj.get("login_status"), ResponseStatus::class.java)
            } else null
            // Example: login_status {status "NO", message ""} emits AuthFailed(UnknownError),
            // while status "YES" falls through to Success.
            if (loginStatus != null && loginStatus.status != "YES") {
                emit(DataResult.AuthFailed(if (loginStatus.message.isNotBlank()) {
                    UiText.DynamicText(loginStatus.message)
                } else UiText.UnknownError))
                return@flow
            }
            // Success is reached only when every status that is present equals "YES", or when none
            // are present at all.
            emit(DataResult.Success(result))
        } catch (e: IOException) {
            // Network and IO failures are logged with the full stack trace, but the user sees only
            // the generic server_error string.
            Log.e("API", "Error: ${e.stackTraceToString()}")
            emit(DataResult.Failed(UiText.StringResource(R.string.server_error)))
        } catch (e: HttpException) {
            // Non-2xx HTTP responses are not logged; the status code and message are passed as
            // format arguments to the http_error string.
            emit(DataResult.Failed(UiText.StringResource(R.string.http_error, e.code(), e.message())))
        } catch (e: Exception) {
            // This catch-all runs last, so it only handles what the two narrower catches did not
            // match, such as JSON parsing errors.
            Log.e("API", "Error: ${e.stackTraceToString()}")
            emit(DataResult.Failed(UiText.UnknownError))
        }
    }

    /**
     * Uses the same emission order and status checks as getAutoCompleteTransferList, applied to
     * the transfer response.
     */
    override fun transferTicket(request: DistributorTransferTicketRequest): Flow<DataResult<DistributorTransferTicketResponse>> = flow {
        emit(DataResult.Loading())
        try {
            val result = api.transferTicket(request)
            // The same JSON tree feeds all three status lookups below, so the response is
            // serialized only once per call.
            val resultObj = Gson().toJsonTree(result).asJsonObject
            when {
                resultObj.has("connection") -> {
                    val connectionStatus = Gson().fromJson(resultObj.get("connection"), ResponseStatus::class.java)
                    if (connectionStatus.status != "YES") {
                        emit(DataResult.Failed(if (connectionStatus.message.isNotBlank()) {
                            UiText.DynamicText(connectionStatus.message)
                        } else UiText.UnknownError))
                        return@flow
                    }
                }
            }
            when {
                resultObj.has("session_status") -> {
                    val sessionStatus = Gson().fromJson(resultObj.get("session_status"), ResponseStatus::class.java)
                    // Any value other than the exact string "YES" fails the check, including
                    // lowercase "yes" or an empty status.
                    if (sessionStatus.status != "YES") {
                        emit(DataResult.AuthFailed(if (sessionStatus.message.isNotBlank()) {
                            UiText.DynamicText(sessionStatus.message)
                        } else UiText.UnknownError))
                        return@flow
                    }
                }
            }
            val loginStatus = if (resultObj.has("login_status")) {
                Gson().fromJson(resultObj.get("login_status"), ResponseStatus::class.java)
            } else null
            // Connection and session checks have already passed when this line runs, so a login
            // failure is reported only after both.
            if (loginStatus != null && loginStatus.status != "YES") {
                emit(DataResult.AuthFailed(if (loginStatus.message.isNotBlank()) {
                    UiText.DynamicText(loginStatus.message)
                } else UiText.UnknownError))
                return@flow
            }
            // The untouched API response is emitted, not the JSON tree that was used for the
            // checks.
            emit(DataResult.Success(result))
        } catch (e: IOException) {
            Log.e("API", "Error: ${e.stackTraceToString()}")
            emit(DataResult.Failed(UiText.StringResource(R.string.server_error)))
        } catch (e: HttpException) {
            // Example: a 404 with message "Not Found" becomes http_error formatted with 404 and
            // "Not Found".
            emit(DataResult.Failed(UiText.StringResource(R.string.http_error, e.code(), e.message())))
        } catch (e: Exception) {
            Log.e("API", "Error: ${e.stackTraceToString()}")
            emit(DataResult.Failed(UiText.UnknownError))
        }
    }

    /**
     * Uses the same Loading-then-outcome flow and the same status checks for the sale request.
     */
    override fun sellTicket(request: DistributorSellTicketRequest): Flow<DataResult<DistributorSellTicketResponse>> = flow {
        emit(DataResult.Loading())
        try {
            val result = api.sellTicket(request)
            val resultObj = Gson().toJsonTree(result).asJsonObject
            when {
                resultObj.has("connection") -> {
                    val connectionStatus = Gson().fromJson(resultObj.get("connection"), ResponseStatus::class.java)
                    // A failed connection here emits Failed, not AuthFailed, matching the other
                    // two methods.
                    if (connectionStatus.status != "YES") {
                        emit(DataResult.Failed(if (connectionStatus.message.isNotBlank()) {
                            UiText.DynamicText(connectionStatus.message)
                        } else UiText.UnknownError))
                        return@flow
                    }
                }
            }
            when {
                resultObj.has("session_status") -> {
                    val sessionStatus = Gson().fromJson(resultObj.get("session_status"), ResponseStatus::class.java)
                    if (sessionStatus.status != "YES") {
                        emit(DataResult.AuthFailed(if (sessionStatus.message.isNotBlank()) {
                            UiText.DynamicText(sessionStatus.message)
                        } else UiText.UnknownError))
                        return@flow
                    }
                }
            }
            val loginStatus = if (resultObj.has("login_status")) {
                Gson().fromJson(resultObj.get("login_status"), ResponseStatus::class.java)
            } else null
            // The null check comes first, so a missing login_status never fails the request.
            if (loginStatus != null && loginStatus.status != "YES") {
                emit(DataResult.AuthFailed(if (loginStatus.message.isNotBlank()) {
                    UiText.DynamicText(loginStatus.message)
                } else UiText.UnknownError))
                return@flow
            }
            // The sale response is delivered only once all the status checks above have passed.
            emit(DataResult.Success(result))
        } catch (e: IOException) {
            Log.e("API", "Error: ${e.stackTraceToString()}")
            emit(DataResult.Failed(UiText.StringResource(R.string.server_error)))
        } catch (e: HttpException) {
            emit(DataResult.Failed(UiText.StringResource(R.string.http_error, e.code(), e.message())))
        } catch (e: Exception) {
            Log.e("API", "Error: ${e.stackTraceToString()}")
            // Unexpected errors end the flow with UnknownError instead of rethrowing, so
            // collectors always receive a terminal DataResult.
            emit(DataResult.Failed(UiText.UnknownError))
        }
    }
}
