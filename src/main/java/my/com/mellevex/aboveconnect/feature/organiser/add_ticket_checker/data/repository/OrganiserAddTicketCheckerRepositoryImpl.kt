/*
 * Wraps the add-ticket-checker API call in a cold Flow that emits Loading and then one outcome.
 * The response is turned back into a JSON tree so three optional status blocks, "connection",
 * "session_status" and "login_status", can be checked in that order. The first present block whose
 * status is not "YES" ends the flow with Failed or AuthFailed. Otherwise Success carries the
 * untouched response. Thrown exceptions become Failed with a string-resource or unknown-error
 * message.
 */
package my.com.mellevex.aboveconnect.feature.organiser.add_ticket_checker.data.repository

import android.util.Log
import com.google.gson.Gson
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.organiser.add_ticket_checker.data.dto.OrganiserAddTicketCheckerRequest
import my.com.mellevex.aboveconnect.feature.organiser.add_ticket_checker.data.dto.OrganiserAddTicketCheckerResponse
import my.com.mellevex.aboveconnect.feature.organiser.add_ticket_checker.data.remote.OrganiserAddTicketCheckerApi
import my.com.mellevex.aboveconnect.feature.organiser.add_ticket_checker.domain.repository.OrganiserAddTicketCheckerRepository
import retrofit2.HttpException

class OrganiserAddTicketCheckerRepositoryImpl(
    val api: OrganiserAddTicketCheckerApi
) : OrganiserAddTicketCheckerRepository {
    override fun addTicketChecker(
        request: OrganiserAddTicketCheckerRequest,
    ): Flow<DataResult<OrganiserAddTicketCheckerResponse>> = flow {
        emit(DataResult.Loading())
        try {
            val result = api.addTicketChecker(request)
            // Serialising the response lets each status block be read by key whatever the response
            // type declares; a missing key leaves that status null, which skips its check.
            val jsonObject = Gson().toJsonTree(result).asJsonObject

            val connectionStatus: ResponseStatus? = jsonObject
                .takeIf { it.has("connection") }
                ?.let { Gson().fromJson(it.get("connection"), ResponseStatus::class.java) }
            // A connection failure is a general Failed rather than AuthFailed; a blank message
            // falls back to UnknownError.
            if (connectionStatus != null && connectionStatus.status != "YES") {
                emit(DataResult.Failed(if (connectionStatus.message.isNotBlank()) UiText.DynamicText(connectionStatus.message) else UiText.UnknownError))
                return@flow
            }

            val sessionStatus: ResponseStatus? = jsonObject
                .takeIf { it.has("session_status") }
                ?.let { Gson().fromJson(it.get("session_status"), ResponseStatus::class.java) }
            // Session and login failures emit AuthFailed so callers can handle them apart from
            // ordinary errors.
            if (sessionStatus != null && sessionStatus.status != "YES") {
                emit(DataResult.AuthFailed(if (sessionStatus.message.isNotBlank()) UiText.DynamicText(sessionStatus.message) else UiText.UnknownError))
                return@flow
            }

            val loginStatus: ResponseStatus? = jsonObject
                .takeIf { it.has("login_status") }
                ?.let { Gson().fromJson(it.get("login_status"), ResponseStatus::class.java) }
            if (loginStatus != null && loginStatus.status != "YES") {
                emit(DataResult.AuthFailed(if (loginStatus.message.isNotBlank()) UiText.DynamicText(loginStatus.message) else UiText.UnknownError))
                return@flow
            }

            emit(DataResult.Success(result))
        } catch (e: IOException) {
            Log.e("API", "Error: ${e.stackTraceToString()}")
            emit(DataResult.Failed(UiText.StringResource(R.string.server_error)))
        } catch (e: HttpException) {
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
            Log.e("API", "Error: ${e.stackTraceToString()}")
            emit(DataResult.Failed(UiText.UnknownError))
        }
    }


}
