/*
 * Wraps one add-distributor API call in a cold Flow that emits Loading and then an outcome. The
 * response is serialised back into a Gson JSON tree so that optional status blocks can be read by
 * key. The connection, session_status and login_status blocks are checked in that order, and the
 * first present block whose status is not "YES" ends the flow with a failure. Network, HTTP and
 * other exceptions are mapped to Failed with a message for the UI.
 */
package my.com.mellevex.aboveconnect.feature.organiser.add_distributor.data.repository

import android.util.Log

import com.google.gson.Gson

import java.io.IOException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.organiser.add_distributor.data.dto.OrganiserAddDistributorRequest
import my.com.mellevex.aboveconnect.feature.organiser.add_distributor.data.dto.OrganiserAddDistributorResponse
import my.com.mellevex.aboveconnect.feature.organiser.add_distributor.data.remote.OrganiserAddDistributorApi
import my.com.mellevex.aboveconnect.feature.organiser.add_distributor.domain.repository.OrganiserAddDistributorRepository

import retrofit2.HttpException

class OrganiserAddDistributorRepositoryImpl(
    private val api: OrganiserAddDistributorApi
): OrganiserAddDistributorRepository {
    /**
     * Each collector reruns the request, because the flow block only runs when it is collected.
     */
    override fun addDistributor(request: OrganiserAddDistributorRequest): Flow<DataResult<OrganiserAddDistributorResponse>> {
        return flow {
            emit(DataResult.Loading())
            try {
                val response = api.addDistributor(request)

                // The key checks below depend on the names Gson serialises the response fields
                // under. Gson leaves out null fields by default, so an absent or null block is
                // skipped.
                val jsonObject =  Gson().toJsonTree(response).asJsonObject

                /** check for connection flag, if error, show error to ui  **/
                if (jsonObject.has("connection")) {
                    val connectionErrorResponse =  Gson().fromJson(jsonObject.get("connection"), ResponseStatus::class.java)
                    // The match is exact, so "yes" or an empty status counts as a failure. A blank
                    // message falls back to UnknownError.
                    if (connectionErrorResponse.status != "YES") {
                        emit(DataResult.Failed(if (connectionErrorResponse.message.isNotBlank()) UiText.DynamicText(connectionErrorResponse.message) else UiText.UnknownError))
                        // Returning here stops the later checks, so only the first failing block
                        // is reported.
                        return@flow
                    }
                }

                /** check for session error, if error, show error to ui  **/
                if (jsonObject.has("session_status")) {
                    val sessionErrorResponse =  Gson().fromJson(jsonObject.get("session_status"), ResponseStatus::class.java)
                    if (sessionErrorResponse.status != "YES") {
                        // Session and login failures map to AuthFailed, whereas connection
                        // failures map to Failed.
                        emit(DataResult.AuthFailed(if (sessionErrorResponse.message.isNotBlank()) UiText.DynamicText(sessionErrorResponse.message) else UiText.UnknownError))
                        return@flow
                    }

                }

                /** check for login status error, if error, show error to ui  **/
                if (jsonObject.has("login_status")) {
                    val loginStatusResponse =  Gson().fromJson(jsonObject.get("login_status"), ResponseStatus::class.java)
                    if (loginStatusResponse.status != "YES") {
                        emit(DataResult.AuthFailed(if (loginStatusResponse.message.isNotBlank()) UiText.DynamicText(loginStatusResponse.message) else UiText.UnknownError))
                        return@flow
                    }
                }

                // Reached only when no present status block reported a value other than "YES".
                emit(DataResult.Success(data = response))
            } catch(e: IOException) {
                Log.e("API", "Error: "+e.stackTraceToString())
                emit(DataResult.Failed(UiText.StringResource(R.string.server_error)))
            } catch(e: HttpException) {
                // The string resource is formatted with the status code and reason, for example
                // 404 and "Not Found".
                emit(DataResult.Failed(UiText.StringResource(R.string.http_error, e.code(), e.message())))
            } catch (e: Exception) {
                // Any other exception is logged and reported to the UI as UnknownError.
                Log.e("API", "Error: "+e.stackTraceToString())
                emit(DataResult.Failed(UiText.UnknownError));
            }
        }
    }

}
