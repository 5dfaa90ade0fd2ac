/*
 * Wraps the ticket-list call in a flow that emits Loading and then an outcome: Success with the
 * response, Failed, or AuthFailed. The response is turned back into a JSON tree so optional status
 * blocks can be checked in a fixed order: connection, then session_status, then login_status.
 * Network, HTTP and other exceptions become Failed with text for the UI.
 */
package my.com.mellevex.aboveconnect.feature.user.event.ticket_list.data.repository

import android.util.Log
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.user.event.ticket_list.data.dto.EventTicketListRequest
import my.com.mellevex.aboveconnect.feature.user.event.ticket_list.data.dto.EventTicketListResponse
import my.com.mellevex.aboveconnect.feature.user.event.ticket_list.data.remote.EventTicketListApi
import my.com.mellevex.aboveconnect.feature.user.event.ticket_list.domain.repository.EventTicketListRepository
import retrofit2.HttpException
import java.io.IOException

class EventTicketListRepositoryImpl(
    private val api: EventTicketListApi
) : EventTicketListRepository {

    /**
     * Nothing runs until the flow is collected, and each collection sends a new request.
     */
    override fun retrieveTicketList(request: EventTicketListRequest):
            Flow<DataResult<EventTicketListResponse>> = flow {
        emit(DataResult.Loading())
        try {
            val response = api.retrieveTicketList(request)
            // Converting to a tree lets the code test for status blocks by key; a block that is
            // absent is simply skipped.
            val jsonObject = Gson().toJsonTree(response).asJsonObject

            // Any status block other than "YES" ends the flow with a failure
            if (jsonObject.has("connection")) {
                val status = Gson().fromJson(jsonObject.get("connection"), ResponseStatus::class.java)
                // The match is exact and case-sensitive. A blank message falls back to the generic
                // unknown error.
                if (status.status != "YES") {
                    val text = if (status.message.isNotBlank()) UiText.DynamicText(status.message)
                    else UiText.UnknownError
                    emit(DataResult.Failed(text))
                    // Returning here stops the builder, so neither the later checks nor Success
                    // are emitted.
                    return@flow
                }
            }
            // Session and login rejections emit AuthFailed instead of Failed, which keeps them
            // separate from connection failures.
            if (jsonObject.has("session_status")) {
                val status = Gson().fromJson(jsonObject.get("session_status"), ResponseStatus::class.java)
                if (status.status != "YES") {
                    val text = if (status.message.isNotBlank()) UiText.DynamicText(status.message)
                    else UiText.UnknownError
                    emit(DataResult.AuthFailed(text))
                    return@flow
                }
            }
            if (jsonObject.has("login_status")) {
                val status = Gson().fromJson(jsonObject.get("login_status"), ResponseStatus::class.java)
                if (status.status != "YES") {
                    val text = if (status.message.isNotBlank()) UiText.DynamicText(status.message)
                    else UiText.UnknownError
                    emit(DataResult.AuthFailed(text))
                    return@flow
                }
            }
            // Reached only when every block that is present reported YES, or when no block was
            // present.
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
