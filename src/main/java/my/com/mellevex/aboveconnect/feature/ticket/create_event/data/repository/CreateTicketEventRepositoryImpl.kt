/*
 * Turns each remote call into a cold Flow that first emits Loading and then one outcome: Success,
 * Failed or AuthFailed. Each method calls the API, converts the returned object to a Gson JSON
 * tree and reads up to three status blocks in a fixed order: "connection", then "session_status",
 * then "login_status". Exceptions thrown during the call or the checks are turned into Failed
 * results with a user-facing UiText. Both methods follow the same steps and differ only in the API
 * call and the response type.
 */
package my.com.mellevex.aboveconnect.feature.ticket.create_event.data.repository

import android.util.Log

import com.google.gson.Gson

import java.io.IOException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.ticket.create_event.data.dto.CreateTicketEventPurchasePlanRequest
import my.com.mellevex.aboveconnect.feature.ticket.create_event.data.dto.CreateTicketEventPurchasePlanResponse
import my.com.mellevex.aboveconnect.feature.ticket.create_event.data.dto.CreateTicketEventRequest
import my.com.mellevex.aboveconnect.feature.ticket.create_event.data.dto.CreateTicketEventResponse
import my.com.mellevex.aboveconnect.feature.ticket.create_event.data.remote.CreateTicketEventApi
import my.com.mellevex.aboveconnect.feature.ticket.create_event.domain.repository.CreateTicketEventRepository

import retrofit2.HttpException

/**
 * Holds no state beyond the API, so each collection of a returned flow runs its request
 * independently.
 */
class CreateTicketEventRepositoryImpl(
    private val api: CreateTicketEventApi,
) : CreateTicketEventRepository {

    override fun retrievePurchaseTokenPlan(request: CreateTicketEventPurchasePlanRequest): Flow<DataResult<CreateTicketEventPurchasePlanResponse>> =
        flow {
            // Emitted before the network call so a collector can show progress, and emitted again
            // each time the cold flow is collected.
            emit(DataResult.Loading())
            try {
                // The typed response is kept for Success, and the JSON tree below is used only to
                // read status blocks.
                val tempResponse = api.viewPlan(request)
                // The response may carry status blocks; any one not "YES" ends the request
                val temp = Gson().toJsonTree(tempResponse).asJsonObject
                // Checked first, so a connection failure wins: a response with connection "NO" and
                // session_status "NO" yields Failed, not AuthFailed.
                if (temp.has("connection")) {
                    val temp2 = Gson().fromJson(temp.get("connection"), ResponseStatus::class.java)
                    // The comparison is exact and case-sensitive, so "yes" counts as a failure.
                    if (temp2.status != "YES") {
                        // A blank message falls back to UnknownError so the UI never shows empty
                        // text.
                        emit(DataResult.Failed(if (temp2.message.isNotBlank()) UiText.DynamicText(temp2.message) else UiText.UnknownError))
                        // Returning here keeps Success from being emitted after a failure.
                        return@flow
                    }
                }
                // Session and login failures map to AuthFailed, which lets callers tell them apart
                // from connection failures.
                if (temp.has("session_status")) {
                    val temp2 = Gson().fromJson(temp.get("session_status"), ResponseStatus::class.java)
                    if (temp2.status != "YES") {
                        emit(DataResult.AuthFailed(if (temp2.message.isNotBlank()) UiText.DynamicText(temp2.message) else UiText.UnknownError))
                        return@flow
                    }
                }
                if (temp.has("login_status")) {
                    val temp2 = Gson().fromJson(temp.get("login_status"), ResponseStatus::class.java)
                    if (temp2.status != "YES") {
                        emit(DataResult.AuthFailed(if (temp2.message.isNotBlank()) UiText.DynamicText(temp2.message) else UiText.UnknownError))
                        return@flow
                    }
                }
                // Reached only when every block present reads "YES", or when the response has none
                // of the three blocks.
                emit(DataResult.Success(tempResponse))
            } catch (e: IOException) {
                Log.e("API", "Error: " + e.stackTraceToString())
                emit(DataResult.Failed(UiText.StringResource(R.string.server_error)))
            } catch (e: HttpException) {
                // The HTTP code and message become format arguments of the http_error string.
                emit(DataResult.Failed(UiText.StringResource(R.string.http_error, e.code(), e.message())))
            } catch (e: Exception) {
                Log.e("API", "Error: " + e.stackTraceToString())
                emit(DataResult.Failed(UiText.UnknownError))
            }
        }

    /**
     * Same checks and error mapping as retrievePurchaseTokenPlan, applied to the event-creation
     * call.
     */
    override fun createEvent(request: CreateTicketEventRequest): Flow<DataResult<CreateTicketEventResponse>> =
        flow {
            emit(DataResult.Loading())
            try {
                val tempResponse = api.createEvent(request)
                // The response may carry status blocks; any one not "YES" ends the request
                val temp = Gson().toJsonTree(tempResponse).asJsonObject
                // Same order as above, so a connection failure takes precedence over session and
                // login failures.
                if (temp.has("connection")) {
                    val temp2 = Gson().fromJson(temp.get("connection"), ResponseStatus::class.java)
                    if (temp2.status != "YES") {
                        emit(DataResult.Failed(if (temp2.message.isNotBlank()) UiText.DynamicText(temp2.message) else UiText.UnknownError))
                        return@flow
                    }
                }
                if (temp.has("session_status")) {
                    val temp2 = Gson().fromJson(temp.get("session_status"), ResponseStatus::class.java)
                    if (temp2.status != "YES") {
                        emit(DataResult.AuthFailed(if (temp2.message.isNotBlank()) UiText.DynamicText(temp2.message) else UiText.UnknownError))
                        return@flow
                    }
                }
                if (temp.has("login_status")) {
                    val temp2 = Gson().fromJson(temp.get("login_status"), ResponseStatus::class.java)
                    if (temp2.status != "YES") {
                        emit(DataResult.AuthFailed(if (temp2.message.isNotBlank()) UiText.DynamicText(temp2.message) else UiText.UnknownError))
                        return@flow
                    }
                }
                // The caller receives the typed response unchanged.
                emit(DataResult.Success(tempResponse))
            } catch (e: IOException) {
                Log.e("API", "Error: " + e.stackTraceToString())
                // A network failure here gives the same message as in the plan request.
                emit(DataResult.Failed(UiText.StringResource(R.string.server_error)))
            } catch (e: HttpException) {
                emit(DataResult.Failed(UiText.StringResource(R.string.http_error, e.code(), e.message())))
            } catch (e: Exception) {
                Log.e("API", "Error: " + e.stackTraceToString())
                // Any other error, including a JSON conversion failure, gives a generic
                // unknown-error result after logging.
                emit(DataResult.Failed(UiText.UnknownError))
            }
        }
}
