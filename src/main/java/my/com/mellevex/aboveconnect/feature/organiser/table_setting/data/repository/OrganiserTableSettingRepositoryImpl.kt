/*
 * Wraps two remote calls, one that fetches a ticket list and one that tags tickets, as flows of
 * DataResult. Each flow emits Loading, calls the API, turns the response into a Gson JSON tree and
 * checks up to three optional status objects in a fixed order: connection, session_status, then
 * login_status. The first status that is not exactly "YES" ends the flow. A connection failure
 * gives Failed, and a session or login failure gives AuthFailed. Otherwise the response is emitted
 * unchanged as Success. Thrown errors become Failed with a server, HTTP or unknown message.
 */
package my.com.mellevex.aboveconnect.feature.organiser.table_setting.data.repository

import android.util.Log
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.organiser.table_setting.data.dto.OrganiserTableSettingListRequest
import my.com.mellevex.aboveconnect.feature.organiser.table_setting.data.dto.OrganiserTableSettingListResponse
import my.com.mellevex.aboveconnect.feature.organiser.table_setting.data.dto.OrganiserTagTicketRequest
import my.com.mellevex.aboveconnect.feature.organiser.table_setting.data.dto.OrganiserTagTicketResponse
import my.com.mellevex.aboveconnect.feature.organiser.table_setting.data.remote.OrganiserTableSettingApi
import my.com.mellevex.aboveconnect.feature.organiser.table_setting.domain.repository.OrganiserTableSettingRepository
import retrofit2.HttpException
import java.io.IOException

class OrganiserTableSettingRepositoryImpl(
    private val api: OrganiserTableSettingApi
): OrganiserTableSettingRepository {

    /**
     * Because flow is cold, each collection runs the whole sequence again, so collecting twice
     * calls the API twice.
     */
    override fun retrieveTicketList(request: OrganiserTableSettingListRequest): Flow<DataResult<OrganiserTableSettingListResponse>> = flow {

        emit(DataResult.Loading())

        try {
            val response = api.retrieveTicketList(request)
            // The typed response goes through Gson so the status objects can be found by key,
            // using the names Gson serializes the fields under. If the response does not serialize
            // to a JSON object, for example a null response, asJsonObject throws and the generic
            // catch reports UnknownError.
            val jsonResponse = Gson().toJsonTree(response).asJsonObject
            if (jsonResponse.has("connection")) {
                val connectionResponse =
                    Gson().fromJson(jsonResponse.get("connection"), ResponseStatus::class.java)
                val status = connectionResponse.status
                // The comparison is exact and case-sensitive, so "yes" or "Y" counts as a failure.
                // A blank message falls back to UnknownError rather than showing empty text, for
                // example status "NO" with message "  ".
                if (status != "YES") {
                    val errorMessage = connectionResponse.message
                    val message = if (errorMessage.isNotBlank()) UiText.DynamicText(errorMessage) else UiText.UnknownError
                    emit(DataResult.Failed(message))
                    // Stops the flow here, so neither the session check nor the login check runs
                    // and no Success follows.
                    return@flow
                }
            }

            if (jsonResponse.has("session_status")) {
                val sessionResponse =
                    Gson().fromJson(jsonResponse.get("session_status"), ResponseStatus::class.java)
                val status = sessionResponse.status
                if (status != "YES") {
                    val errorMessage = sessionResponse.message
                    val message = if (errorMessage.isNotBlank()) UiText.DynamicText(errorMessage) else UiText.UnknownError
                    // Session problems are reported as AuthFailed rather than Failed, so callers
                    // can handle them apart from connection failures.
                    emit(DataResult.AuthFailed(message))
                    return@flow
                }
            }

            if (jsonResponse.has("login_status")) {
                val loginResponse =
                    Gson().fromJson(jsonResponse.get("login_status"), ResponseStatus::class.java)
                val status = loginResponse.status
                if (status == "YES") {
                    emit(DataResult.Success(response))
                } else {
                    val errorMessage = loginResponse.message
                    val message = if (errorMessage.isNotBlank()) UiText.DynamicText(errorMessage) else UiText.UnknownError
                    emit(DataResult.AuthFailed(message))
                }
            } else {
                emit(DataResult.Success(response))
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

    /**
     * Runs the same sequence as retrieveTicketList but for tagging tickets: Loading, the API call,
     * the three status checks in order, then Success or a mapped failure.
     */
    override fun tagTicketList(request: OrganiserTagTicketRequest): Flow<DataResult<OrganiserTagTicketResponse>> = flow {

        emit(DataResult.Loading())

        try {
            val response = api.tagTicketList(request)
            val jsonResponse = Gson().toJsonTree(response).asJsonObject
            if (jsonResponse.has("connection")) {
                val connectionResponse =
                    Gson().fromJson(jsonResponse.get("connection"), ResponseStatus::class.java)
                val status = connectionResponse.status
                if (status != "YES") {
                    val errorMessage = connectionResponse.message
                    val message = if (errorMessage.isNotBlank()) UiText.DynamicText(errorMessage) else UiText.UnknownError
                    emit(DataResult.Failed(message))
                    // As in the first method, returning early keeps a later check from replacing
                    // this failure with another result.
                    return@flow
                }
            }

            if (jsonResponse.has("session_status")) {
                val sessionResponse =
                    Gson().fromJson(jsonResponse.get("session_status"), ResponseStatus::class.java)
                val status = sessionResponse.status
                if (status != "YES") {
                    val errorMessage = sessionResponse.message
                    val message = if (errorMessage.isNotBlank()) UiText.DynamicText(errorMessage) else UiText.UnknownError
                    emit(DataResult.AuthFailed(message))
                    return@flow
                }
            }

            if (jsonResponse.has("login_status")) {
                val loginResponse =
                    Gson().fromJson(jsonResponse.get("login_status"), ResponseStatus::class.java)
                val status = loginResponse.status
                // Only login_status chooses between Success and AuthFailed here. Neither branch
                // needs a return because nothing follows.
                if (status == "YES") {
                    emit(DataResult.Success(response))
                } else {
                    val errorMessage = loginResponse.message
                    val message = if (errorMessage.isNotBlank()) UiText.DynamicText(errorMessage) else UiText.UnknownError
                    emit(DataResult.AuthFailed(message))
                }
            } else {
                emit(DataResult.Success(response))
            }
        } catch (e: IOException) {
            Log.e("API", "Error: ${e.stackTraceToString()}")
            emit(DataResult.Failed(UiText.StringResource(R.string.server_error)))
        } catch (e: HttpException) {
            // Unlike the other two catches, this branch emits without logging the error.
            emit(DataResult.Failed(UiText.StringResource(R.string.http_error, e.code(), e.message())))
        } catch (e: Exception) {
            Log.e("API", "Error: ${e.stackTraceToString()}")
            emit(DataResult.Failed(UiText.UnknownError))
        }
    }
}
