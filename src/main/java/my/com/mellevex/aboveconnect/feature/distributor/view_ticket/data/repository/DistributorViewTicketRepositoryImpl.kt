/*
 * Wraps the ticket-list API call in a Flow that emits Loading and then one outcome. The response
 * is turned into a JSON tree so that optional connection, session and login status blocks can be
 * checked by key, in that order, before Success is emitted. The first failing block ends the flow.
 * Network, HTTP and other exceptions are mapped to Failed results.
 */
package my.com.mellevex.aboveconnect.feature.distributor.view_ticket.data.repository

import android.util.Log

import com.google.gson.Gson

import java.io.IOException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.distributor.view_ticket.data.dto.DistributorViewTicketRequest
import my.com.mellevex.aboveconnect.feature.distributor.view_ticket.data.dto.DistributorViewTicketResponse
import my.com.mellevex.aboveconnect.feature.distributor.view_ticket.data.remote.DistributorViewTicketApi
import my.com.mellevex.aboveconnect.feature.distributor.view_ticket.domain.repository.DistributorViewTicketRepository

import retrofit2.HttpException

class DistributorViewTicketRepositoryImpl(
    private val api: DistributorViewTicketApi
) : DistributorViewTicketRepository {

    override fun retrieveTicketList(
        request: DistributorViewTicketRequest
    ): Flow<DataResult<DistributorViewTicketResponse>> {
        return flow {
            emit(DataResult.Loading())

            try {
                val response = api.retrieveTicketList(request)

                // The typed response is serialized back to a tree so the status keys can be read
                // even though the response type need not declare them. If the response does not
                // serialize to a JSON object, asJsonObject throws and the generic catch emits
                // UnknownError.
                val json = Gson().toJsonTree(response).asJsonObject

                // Optional connection status check
                if (json.has("connection")) {
                    val connectionStatus = Gson().fromJson(
                        json.get("connection"),
                        ResponseStatus::class.java
                    )
                    // Only the exact string "YES" passes, so "yes" or "NO" both count as failure.
                    if (connectionStatus.status != "YES") {
                        // A blank server message falls back to the generic unknown-error text.
                        val message = if (connectionStatus.message.isNotBlank()) {
                            UiText.DynamicText(connectionStatus.message)
                        } else UiText.UnknownError
                        emit(DataResult.Failed(message))
                        // Returning here keeps the later checks and the Success emission from
                        // running after a failure.
                        return@flow
                    }
                }

                // Optional session status check
                if (json.has("session_status")) {
                    val sessionStatus = Gson().fromJson(
                        json.get("session_status"),
                        ResponseStatus::class.java
                    )
                    // A session failure is reported as AuthFailed rather than Failed, unlike a
                    // connection failure.
                    if (sessionStatus.status != "YES") {
                        val sessionMessage = if (sessionStatus.message.isNotBlank()) {
                            UiText.DynamicText(sessionStatus.message)
                        } else UiText.UnknownError
                        emit(DataResult.AuthFailed(sessionMessage))
                        return@flow
                    }
                }

                // Optional login status check
                val loginStatus = if (json.has("login_status")) {
                    Gson().fromJson(json.get("login_status"), ResponseStatus::class.java)
                } else null

                // This is reached only when any connection and session blocks present have passed.
                // A missing login block counts as a pass.
                if (loginStatus != null && loginStatus.status != "YES") {
                    val loginMessage = if (loginStatus.message.isNotBlank()) {
                        UiText.DynamicText(loginStatus.message)
                    } else UiText.UnknownError
                    emit(DataResult.AuthFailed(loginMessage))
                    return@flow
                }

                // Callers receive the original typed response, not the JSON tree.
                emit(DataResult.Success(response))

            } catch (e: IOException) {
                Log.e("API", "Error: ${e.stackTraceToString()}")
                // Network-level failures are shown as a generic server error string.
                emit(DataResult.Failed(UiText.StringResource(R.string.server_error)))
            } catch (e: HttpException) {
                // The HTTP status code and message are passed as format arguments to the
                // http_error string.
                emit(DataResult.Failed(UiText.StringResource(R.string.http_error, e.code(), e.message())))
            } catch (e: Exception) {
                // This catch-all comes last so the more specific handlers above take precedence.
                Log.e("API", "Error: ${e.stackTraceToString()}")
                emit(DataResult.Failed(UiText.UnknownError))
            }
        }
    }

}
