/*
 * Wraps each organiser ticket API call (autocomplete transfer list, transfer, sell) in a cold Flow
 * that turns the raw response into a DataResult. Each flow emits Loading first, then calls the API
 * once per collection. It re-reads the response as a JSON tree to inspect up to three status
 * blocks in a fixed order: connection, session_status, then login_status. It then emits exactly
 * one terminal result: Failed, AuthFailed or Success. Network, HTTP and other exceptions are
 * turned into Failed values with user-facing text instead of propagating.
 */
package my.com.mellevex.aboveconnect.feature.organiser.transfer_ticket.data.repository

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
import my.com.mellevex.aboveconnect.feature.organiser.transfer_ticket.data.dto.OrganiserAutoCompleteTransferListRequest
import my.com.mellevex.aboveconnect.feature.organiser.transfer_ticket.data.dto.OrganiserAutoCompleteTransferListResponse
import my.com.mellevex.aboveconnect.feature.organiser.transfer_ticket.data.dto.OrganiserSellTicketRequest
import my.com.mellevex.aboveconnect.feature.organiser.transfer_ticket.data.dto.OrganiserSellTicketResponse
import my.com.mellevex.aboveconnect.feature.organiser.transfer_ticket.data.dto.OrganiserTransferTicketRequest
import my.com.mellevex.aboveconnect.feature.organiser.transfer_ticket.data.dto.OrganiserTransferTicketResponse
import my.com.mellevex.aboveconnect.feature.organiser.transfer_ticket.data.remote.OrganiserTransferTicketApi
import my.com.mellevex.aboveconnect.feature.organiser.transfer_ticket.domain.repository.OrganiserTransferTicketRepository

import retrofit2.HttpException

/**
 * Holds no state besides the injected api, so the three flows can be collected in parallel; each
 * check creates a fresh Gson instance.
 */
class OrganiserTransferTicketRepositoryImpl(
    private val api: OrganiserTransferTicketApi
) : OrganiserTransferTicketRepository {

    /**
     * Gives callers one sequence per collection: Loading, then a single outcome chosen by the
     * first status block whose status is not "YES", or Success if none fails.
     */
    override fun getAutoCompleteTransferList(request: OrganiserAutoCompleteTransferListRequest): Flow<DataResult<OrganiserAutoCompleteTransferListResponse>> = flow {
        // Emitted before the network call so the UI can show progress even if the call throws
        // immediately.
        emit(DataResult.Loading())
        try {

            val response = api.getAutoCompleteTransferList(request)

            // Serialising the typed response back to a tree lets the same key checks work on any
            // DTO; if it does not serialise to an object, asJsonObject throws and the generic
            // catch reports UnknownError.
            val jsonObject = Gson().toJsonTree(response).asJsonObject

            // A missing key is treated as passing. For example, connection {status:"NO",
            // message:""} emits Failed(UnknownError) and stops before the session checks.
            if (jsonObject.has("connection")) {
                val connectionData: ResponseStatus = Gson().fromJson(jsonObject.get("connection"), ResponseStatus::class.java)
                // The comparison is exact and case-sensitive, so "yes" or "Y" counts as a failure.
                if (connectionData.status != "YES") {
                    emit(DataResult.Failed(if (connectionData.message.isNotBlank()) UiText.DynamicText(connectionData.message) else UiText.UnknownError))
                    return@flow
                }
            }

            // Session and login failures map to AuthFailed rather than Failed, letting collectors
            // handle them apart from other errors. For example, {status:"NO", message:"Session
            // expired"} yields AuthFailed(DynamicText("Session expired")).
            if (jsonObject.has("session_status")) {
                val connectionData: ResponseStatus = Gson().fromJson(jsonObject.get("session_status"), ResponseStatus::class.java)
                if (connectionData.status != "YES") {
                    emit(DataResult.AuthFailed(if (connectionData.message.isNotBlank()) UiText.DynamicText(connectionData.message) else UiText.UnknownError))
                    return@flow
                }
            }

            // Only reached when connection and session_status are absent or "YES", so its message
            // never overrides an earlier failure.
            if (jsonObject.has("login_status")) {
                val connectionData: ResponseStatus = Gson().fromJson(jsonObject.get("login_status"), ResponseStatus::class.java)
                if (connectionData.status != "YES") {
                    emit(DataResult.AuthFailed(if (connectionData.message.isNotBlank()) UiText.DynamicText(connectionData.message) else UiText.UnknownError))
                    return@flow
                }
            }

            // Success carries the original typed response, not the JSON tree.
            emit(DataResult.Success(response))
        } catch (e: IOException) {
            // IOException covers transport failures such as no network or timeouts; the stack
            // trace is logged and the user sees the generic server_error text.
            Log.e("API", "Error: ${e.stackTraceToString()}")
            emit(DataResult.Failed(UiText.StringResource(R.string.server_error)))
        } catch (e: HttpException) {
            // Retrofit raises this for non-2xx replies; the status code and message fill the
            // http_error format arguments. It must come before the Exception catch, which would
            // otherwise absorb it.
            emit(DataResult.Failed(UiText.StringResource(R.string.http_error, e.code(), e.message())))
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the collector ends the flow instead of becoming a Failed
            // emission.
            throw e
        } catch (e: Exception) {
            // Catches anything else, including Gson parse errors from the status blocks.
            Log.e("API", "Error: ${e.stackTraceToString()}")
            emit(DataResult.Failed(UiText.UnknownError))
        }
    }

    /**
     * Same Loading, status-check and error-mapping sequence as the autocomplete flow, applied to
     * the transfer call.
     */
    override fun transferTicket(request: OrganiserTransferTicketRequest): Flow<DataResult<OrganiserTransferTicketResponse>> = flow {
        emit(DataResult.Loading())
        try {

            val response = api.transferTicket(request)

            // Same tree conversion; a non-object response ends in UnknownError.
            val jsonObject = Gson().toJsonTree(response).asJsonObject

            if (jsonObject.has("connection")) {
                val connectionData: ResponseStatus = Gson().fromJson(jsonObject.get("connection"), ResponseStatus::class.java)
                if (connectionData.status != "YES") {
                    emit(DataResult.Failed(if (connectionData.message.isNotBlank()) UiText.DynamicText(connectionData.message) else UiText.UnknownError))
                    return@flow
                }
            }

            if (jsonObject.has("session_status")) {
                val connectionData: ResponseStatus = Gson().fromJson(jsonObject.get("session_status"), ResponseStatus::class.java)
                if (connectionData.status != "YES") {
                    emit(DataResult.AuthFailed(if (connectionData.message.isNotBlank()) UiText.DynamicText(connectionData.message) else UiText.UnknownError))
                    return@flow
                }
            }

            if (jsonObject.has("login_status")) {
                val connectionData: ResponseStatus = Gson().fromJson(jsonObject.get("login_status"), ResponseStatus::class.java)
                if (connectionData.status != "YES") {
                    emit(DataResult.AuthFailed(if (connectionData.message.isNotBlank()) UiText.DynamicText(connectionData.message) else UiText.UnknownError))
                    return@flow
                }
            }

            emit(DataResult.Success(response))
        } catch (e: IOException) {
            Log.e("API", "Error: ${e.stackTraceToString()}")
            emit(DataResult.Failed(UiText.StringResource(R.string.server_error)))
        } catch (e: HttpException) {
            // The HTTP code and message again become format arguments for http_error.
            emit(DataResult.Failed(UiText.StringResource(R.string.http_error, e.code(), e.message())))
        } catch (e: Exception) {
            Log.e("API", "Error: ${e.stackTraceToString()}")
            emit(DataResult.Failed(UiText.UnknownError))
        }
    }

    /**
     * Same pipeline for selling a ticket; only the API call and the response type differ.
     */
    override fun sellTicket(request: OrganiserSellTicketRequest): Flow<DataResult<OrganiserSellTicketResponse>> = flow {
        emit(DataResult.Loading())
        try {

            val response = api.sellTicket(request)

            val jsonObject = Gson().toJsonTree(response).asJsonObject

            // The connection check is again first, so a connection failure is reported as Failed
            // even if the session is also invalid.
            if (jsonObject.has("connection")) {
                val connectionData: ResponseStatus = Gson().fromJson(jsonObject.get("connection"), ResponseStatus::class.java)
                if (connectionData.status != "YES") {
                    emit(DataResult.Failed(if (connectionData.message.isNotBlank()) UiText.DynamicText(connectionData.message) else UiText.UnknownError))
                    return@flow
                }
            }

            if (jsonObject.has("session_status")) {
                val connectionData: ResponseStatus = Gson().fromJson(jsonObject.get("session_status"), ResponseStatus::class.java)
                if (connectionData.status != "YES") {
                    emit(DataResult.AuthFailed(if (connectionData.message.isNotBlank()) UiText.DynamicText(connectionData.message) else UiText.UnknownError))
                    return@flow
                }
            }

            if (jsonObject.has("login_status")) {
                val connectionData: ResponseStatus = Gson().fromJson(jsonObject.get("login_status"), ResponseStatus::class.java)
                if (connectionData.status != "YES") {
                    emit(DataResult.AuthFailed(if (connectionData.message.isNotBlank()) UiText.DynamicText(connectionData.message) else UiText.UnknownError))
                    return@flow
                }
            }

            // Reached only when every status block present reports "YES".
            emit(DataResult.Success(response))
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
