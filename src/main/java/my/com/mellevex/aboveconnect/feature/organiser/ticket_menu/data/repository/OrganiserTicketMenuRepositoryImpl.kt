/*
 * Wraps two ticket-menu API calls in cold flows that emit Loading first and then a result built
 * from status blocks nested in the response. Each response is turned into a Gson JSON tree and
 * checked in a fixed order: "connection", then "session_status", then "login_status". A failing
 * connection gives Failed, a failing session or login gives AuthFailed, and any absent block
 * counts as passing. Thrown exceptions become Failed with a message suited to the error type. Both
 * methods share this logic and differ only in endpoint and types.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_menu.data.repository

import android.util.Log

import com.google.gson.Gson

import java.io.IOException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.organiser.ticket_menu.data.dto.OrganiserTicketMenuRequest
import my.com.mellevex.aboveconnect.feature.organiser.ticket_menu.data.dto.OrganiserTicketMenuResponse
import my.com.mellevex.aboveconnect.feature.organiser.ticket_menu.data.dto.OrganiserTicketToggleStatusRequest
import my.com.mellevex.aboveconnect.feature.organiser.ticket_menu.data.dto.OrganiserTicketToggleStatusResponse
import my.com.mellevex.aboveconnect.feature.organiser.ticket_menu.data.remote.OrganiserTicketMenuApi
import my.com.mellevex.aboveconnect.feature.organiser.ticket_menu.domain.repository.OrganiserTicketMenuRepository

import retrofit2.HttpException

/**
 * The API is injected; each call below runs only when its returned flow is collected.
 */
class OrganiserTicketMenuRepositoryImpl(
    private val api: OrganiserTicketMenuApi
) : OrganiserTicketMenuRepository {

    /**
     * Loads the event's ticket menu through viewEvent. For example, a response with connection
     * "YES", no session_status and login_status "NO" with message "Expired" emits Loading, then
     * AuthFailed(DynamicText("Expired")).
     */
    override fun retrieveEvent(request: OrganiserTicketMenuRequest): Flow<DataResult<OrganiserTicketMenuResponse>> {
        return flow {
            emit(DataResult.Loading())
            try {
                val response = api.viewEvent(request)

                // Inspect the response as a JSON tree
                val jsonObj = Gson().toJsonTree(response).asJsonObject

                // Check Connection Status
                if (jsonObj.has("connection")) {
                    // The tree's keys are the names Gson serializes the response with, so the
                    // strings checked here must match those serialized names for the checks to run
                    // at all.
                    val connect = Gson().fromJson<ResponseStatus>(
                        jsonObj.get("connection"),
                        ResponseStatus::class.java
                    )
                    // The check is an exact, case-sensitive match on "YES"; "yes" or any other
                    // value counts as failure. A blank message falls back to UnknownError.
                    if (connect.status != "YES") {
                        emit(DataResult.Failed(if (connect.message.isNotBlank()) UiText.DynamicText(connect.message) else UiText.UnknownError))
                        // Returning here ends the flow so the later checks cannot also emit
                        // Success.
                        return@flow
                    }
                }

                // Session Invalid
                if (jsonObj.has("session_status")) {
                    val session = Gson().fromJson<ResponseStatus>(
                        jsonObj.get("session_status"),
                        ResponseStatus::class.java
                    )
                    if (session.status != "YES") {
                        // A session failure is reported as AuthFailed rather than Failed, so
                        // collectors can tell it apart from a connection error.
                        emit(DataResult.AuthFailed(if (session.message.isNotBlank()) UiText.DynamicText(session.message) else UiText.UnknownError))
                        return@flow
                    }
                }

                // Login status
                if (jsonObj.has("login_status")) {
                    val result = Gson().fromJson<ResponseStatus>(
                        jsonObj.get("login_status"),
                        ResponseStatus::class.java
                    )

                    // Status Accept
                    if (result.status == "YES") {
                        // Success carries the typed response object, not the JSON tree used for
                        // the checks.
                        emit(DataResult.Success(response))
                    } else {
                        // Any other status
                        emit(DataResult.AuthFailed(if (result.message.isNotBlank()) UiText.DynamicText(result.message) else UiText.UnknownError))
                    }
                } else {
                    // No login status field
                    emit(DataResult.Success(response))
                }

            } catch (e: IOException) {
                // Network and I/O failures are logged with their full stack trace and shown as the
                // generic server_error string.
                Log.e("API", "Error: ${e.stackTraceToString()}")
                emit(DataResult.Failed(UiText.StringResource(R.string.server_error)))
            } catch (e: HttpException) {
                // The HTTP status code and message fill the http_error string's arguments. This
                // error is not logged.
                emit(DataResult.Failed(UiText.StringResource(R.string.http_error, e.code(), e.message())))
            } catch (e: Exception) {
                // Everything else ends up here, for example a response whose tree is not a JSON
                // object, which makes asJsonObject throw.
                Log.e("API", "Error: ${e.stackTraceToString()}")
                emit(DataResult.Failed(UiText.UnknownError))
            }
        }
    }

    /**
     * Sends the ticket status toggle and checks the reply with the same steps as retrieveEvent, so
     * any change to the status handling must be made in both methods.
     */
    override fun toggleStatus(request: OrganiserTicketToggleStatusRequest): Flow<DataResult<OrganiserTicketToggleStatusResponse>> {
        return flow {
            emit(DataResult.Loading())
            try {
                val response = api.toggleStatus(request)

                // Inspect the response as a JSON tree
                val jsonObj = Gson().toJsonTree(response).asJsonObject

                // Check Connection Status
                if (jsonObj.has("connection")) {
                    val connect = Gson().fromJson<ResponseStatus>(
                        jsonObj.get("connection"),
                        ResponseStatus::class.java
                    )
                    // The connection block must say "YES", or the flow ends with Failed before
                    // session or login are read.
                    if (connect.status != "YES") {
                        emit(DataResult.Failed(if (connect.message.isNotBlank()) UiText.DynamicText(connect.message) else UiText.UnknownError))
                        return@flow
                    }
                }

                // Session Invalid
                if (jsonObj.has("session_status")) {
                    val session = Gson().fromJson<ResponseStatus>(
                        jsonObj.get("session_status"),
                        ResponseStatus::class.java
                    )
                    if (session.status != "YES") {
                        emit(DataResult.AuthFailed(if (session.message.isNotBlank()) UiText.DynamicText(session.message) else UiText.UnknownError))
                        // Stops the flow after AuthFailed, so a toggle whose session is rejected
                        // never reports Success.
                        return@flow
                    }
                }

                // Login status
                if (jsonObj.has("login_status")) {
                    val result = Gson().fromJson<ResponseStatus>(
                        jsonObj.get("login_status"),
                        ResponseStatus::class.java
                    )

                    // Status Accept
                    if (result.status == "YES") {
                        // A toggle counts as successful only when login_status is "YES" or when
                        // that block is missing.
                        emit(DataResult.Success(response))
                    } else {
                        // Any other status
                        emit(DataResult.AuthFailed(if (result.message.isNotBlank()) UiText.DynamicText(result.message) else UiText.UnknownError))
                    }
                } else {
                    // No login status field
                    emit(DataResult.Success(response))
                }

            } catch (e: IOException) {
                Log.e("API", "Error: ${e.stackTraceToString()}")
                // I/O errors during the toggle give the same server_error message as a failed
                // event load.
                emit(DataResult.Failed(UiText.StringResource(R.string.server_error)))
            } catch (e: HttpException) {
                emit(DataResult.Failed(UiText.StringResource(R.string.http_error, e.code(), e.message())))
            } catch (e: Exception) {
                Log.e("API", "Error: ${e.stackTraceToString()}")
                // Unexpected exceptions give UnknownError after the stack trace is logged under
                // the "API" tag.
                emit(DataResult.Failed(UiText.UnknownError))
            }
        }
    }

}
