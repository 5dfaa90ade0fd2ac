/*
 * Fetches the ticket checker list from the API and reports the outcome as a cold Flow of
 * DataResult that starts with Loading. The response is converted back to a Gson JSON tree so that
 * optional connection, session_status and login_status blocks can be checked in that order, each
 * parsed as a ResponseStatus. A failing connection block yields Failed, a failing session or login
 * block yields AuthFailed, and the first failure ends the flow. Thrown errors become Failed with a
 * string resource or an unknown error.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_checker.data.repository

import android.util.Log
import com.google.gson.Gson
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.organiser.ticket_checker.data.dto.OrganiserTicketCheckerRequest
import my.com.mellevex.aboveconnect.feature.organiser.ticket_checker.data.dto.OrganiserTicketCheckerResponse
import my.com.mellevex.aboveconnect.feature.organiser.ticket_checker.data.remote.OrganiserTicketCheckerApi
import my.com.mellevex.aboveconnect.feature.organiser.ticket_checker.domain.repository.OrganiserTicketCheckerRepository
import retrofit2.HttpException

class OrganiserTicketCheckerRepositoryImpl(
    private val api: OrganiserTicketCheckerApi
): OrganiserTicketCheckerRepository {

    override fun retrieveTicketCheckerList(request: OrganiserTicketCheckerRequest): Flow<DataResult<OrganiserTicketCheckerResponse>>{
        // The flow is cold, so each collector triggers a fresh API call and sees Loading followed
        // by one result.
        return flow {
            emit(DataResult.Loading())
            try {
                val response = api.retrieveCheckerList(request)

                // The response may carry status blocks; any status other than "YES" is a failure
                val jsonObject = Gson().toJsonTree(response).asJsonObject

                // A missing block counts as passing; for example, status "NO" with a blank message
                // emits Failed(UnknownError).
                if (jsonObject.has("connection")) {
                    val connectionJson = jsonObject.get("connection")
                    val connectionStatus =
                        Gson().fromJson(connectionJson, ResponseStatus::class.java)

                    if (connectionStatus.status != "YES") {
                        val message = if (connectionStatus.message.isNotBlank()) {
                            UiText.DynamicText(connectionStatus.message)
                        } else {
                            UiText.UnknownError
                        }
                        emit(DataResult.Failed(message))
                        // Returning here skips the later checks and the Success emission.
                        return@flow
                    }
                }

                if (jsonObject.has("session_status")) {
                    val sessionJson = jsonObject.get("session_status")
                    val sessionStatus = Gson().fromJson(sessionJson, ResponseStatus::class.java)

                    if (sessionStatus.status != "YES") {
                        val message = if (sessionStatus.message.isNotBlank()) {
                            UiText.DynamicText(sessionStatus.message)
                        } else {
                            UiText.UnknownError
                        }
                        // Session failures use AuthFailed, unlike the plain Failed used for
                        // connection failures.
                        emit(DataResult.AuthFailed(message))
                        return@flow
                    }
                }

                val loginStatus: ResponseStatus? = if (jsonObject.has("login_status")) {
                    Gson().fromJson(jsonObject.get("login_status"), ResponseStatus::class.java)
                } else null

                // Same rule as the blocks above, using a nullable status instead of nesting.
                if (loginStatus != null && loginStatus.status != "YES") {
                    val message = if (loginStatus.message.isNotBlank()) {
                        UiText.DynamicText(loginStatus.message)
                    } else {
                        UiText.UnknownError
                    }
                    emit(DataResult.AuthFailed(message))
                    return@flow
                }

                emit(DataResult.Success(response))

            } catch (e: IOException) {
                Log.e("API", "Error: ${e.stackTraceToString()}")
                emit(DataResult.Failed(UiText.StringResource(R.string.server_error)))
            } catch (e: HttpException) {
                emit(DataResult.Failed(UiText.StringResource(R.string.http_error, e.code(), e.message())))
            } catch (e: Exception) {
                // This catch must stay last or it would take the cases above; it also covers
                // status blocks Gson cannot parse.
                Log.e("API", "Error: ${e.stackTraceToString()}")
                emit(DataResult.Failed(UiText.UnknownError))
            }
        }
    }

}
