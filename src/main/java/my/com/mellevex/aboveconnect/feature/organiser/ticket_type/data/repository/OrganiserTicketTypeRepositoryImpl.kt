/*
 * Fetches an organiser's ticket types from the remote API and reports the outcome as a cold Flow
 * of DataResult states. Each collection emits Loading, calls the API once, and checks up to three
 * status blocks in the response in a fixed order. It then emits one final Success, Failed or
 * AuthFailed value. Exceptions are turned into Failed values with a user-facing message.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_type.data.repository

import android.util.Log
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.organiser.ticket_type.data.dto.OrganiserTicketTypeRequest
import my.com.mellevex.aboveconnect.feature.organiser.ticket_type.data.dto.OrganiserTicketTypeResponse
import my.com.mellevex.aboveconnect.feature.organiser.ticket_type.data.remote.OrganiserTicketTypeApi
import my.com.mellevex.aboveconnect.feature.organiser.ticket_type.domain.repository.OrganiserTicketTypeRepository
import retrofit2.HttpException
import java.io.IOException

class OrganiserTicketTypeRepositoryImpl(
    private val api: OrganiserTicketTypeApi
) : OrganiserTicketTypeRepository {
    /**
     * The flow builder is cold, so the request runs again on every collection and nothing is
     * cached between calls.
     */
    override fun retrieveTicketTypes(request: OrganiserTicketTypeRequest): Flow<DataResult<OrganiserTicketTypeResponse>> {
        return flow {
            emit(DataResult.Loading())
            try {
                val response = api.viewTicketTypes(request)
                // The typed response is serialised into a JSON tree so that its status blocks can
                // be looked up by JSON name and read again as ResponseStatus.
                val jsonObject = Gson().toJsonTree(response).asJsonObject

                // Each status block, when present, must report "YES"
                if (jsonObject.has("connection")) {
                    // A connection failure emits a plain Failed, and a blank message falls back to
                    // UnknownError.
                    val status = Gson().fromJson(jsonObject.get("connection"), ResponseStatus::class.java)
                    if (status.status != "YES") {
                        val msg = if(status.message.isNotBlank()) UiText.DynamicText(status.message) else UiText.UnknownError
                        emit(DataResult.Failed(msg))
                        return@flow
                    }
                }

                // This check runs after connection, so a response that fails both checks yields
                // Failed rather than AuthFailed.
                if (jsonObject.has("session_status")) {
                    val status = Gson().fromJson(jsonObject.get("session_status"), ResponseStatus::class.java)
                    if (status.status != "YES") {
                        val msg = if(status.message.isNotBlank()) UiText.DynamicText(status.message) else UiText.UnknownError
                        emit(DataResult.AuthFailed(msg))
                        return@flow
                    }
                }

                if (jsonObject.has("login_status")) {
                    val status = Gson().fromJson(jsonObject.get("login_status"), ResponseStatus::class.java)
                    if (status.status != "YES") {
                        val msg = if(status.message.isNotBlank()) UiText.DynamicText(status.message) else UiText.UnknownError
                        emit(DataResult.AuthFailed(msg))
                        return@flow
                    }
                }

                // This is reached when every status block that is present reported YES, which
                // includes a response with none of the three keys.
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

}
