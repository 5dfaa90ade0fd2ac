/*
 * Fetches the distributor list from the remote API and reports the outcome as a cold Flow of
 * DataResult values. Each collection emits Loading, then one result. The response is turned back
 * into a JSON tree so that its optional status blocks can be checked in order: connection, then
 * session, then login. A connection failure maps to Failed, while a session or login failure maps
 * to AuthFailed. Network, HTTP and other exceptions are caught and turned into Failed messages.
 */
package my.com.mellevex.aboveconnect.feature.organiser.distributor.data.repository

import android.util.Log
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.organiser.distributor.data.dto.OrganiserDistributorRequest
import my.com.mellevex.aboveconnect.feature.organiser.distributor.data.dto.OrganiserDistributorResponse
import my.com.mellevex.aboveconnect.feature.organiser.distributor.data.remote.OrganiserDistributorApi
import my.com.mellevex.aboveconnect.feature.organiser.distributor.domain.repository.OrganiserDistributorRepository
import retrofit2.HttpException
import java.io.IOException

class OrganiserDistributorRepositoryImpl(
    private val api: OrganiserDistributorApi
): OrganiserDistributorRepository {

    override fun retrieveDistributorList(request: OrganiserDistributorRequest): Flow<DataResult<OrganiserDistributorResponse>> {
        // The flow builder is cold, so each new collector triggers a fresh API call.
        return flow {
            // Loading is emitted before the request so collectors can show progress while the call
            // suspends.
            emit(DataResult.Loading())

            try {

                val response = api.retrieveDistributorList(request)

                // The response may carry connection, session and login status blocks; any status other than "YES" fails
                val json = Gson().toJsonTree(response).asJsonObject

                // A bad connection status is reported as a plain failure, not an auth failure.
                // return@flow skips the later checks. For example, a connection block with status
                // "NO" and a blank message emits Failed(UnknownError).
                if(json.has("connection")) {
                    val connectionStatus = Gson().fromJson(json.get(
                        "connection"),
                        ResponseStatus::class.java)

                    if(connectionStatus.status != "YES") {
                        emit(DataResult.Failed(if(connectionStatus.message.isNotBlank())
                            UiText.DynamicText(connectionStatus.message) else UiText.UnknownError))
                        return@flow
                    }

                }

                // A session status other than "YES" emits AuthFailed instead of Failed, so
                // collectors can tell an expired session from a network problem.
                if(json.has("session_status")) {
                    val sessionStatus = Gson().fromJson(json.get(
                        "session_status"),
                        ResponseStatus::class.java)
                    if(sessionStatus.status != "YES") {
                        emit(DataResult.AuthFailed(if(sessionStatus.message.isNotBlank())
                            UiText.DynamicText(sessionStatus.message) else UiText.UnknownError))
                        return@flow

                    }

                }

                // If there is no login_status block, the response counts as successful.
                if(json.has("login_status")) {
                    val loginStatus = Gson().fromJson(json.get(
                        "login_status"),
                        ResponseStatus::class.java)
                    if(loginStatus.status == "YES") {
                        emit(DataResult.Success(response))
                    } else {
                        emit(DataResult.AuthFailed(if(loginStatus.message.isNotBlank())
                            UiText.DynamicText(loginStatus.message) else UiText.UnknownError))
                    }
                } else {
                    emit(DataResult.Success(response))
                }

            } catch (e: IOException) {
                Log.e("API", "Error: " + e.stackTraceToString())
                emit(DataResult.Failed(UiText.StringResource(R.string.server_error)))
            } catch (e: HttpException) {
                // The HTTP status code and the message are passed as format arguments to the
                // http_error string resource.
                emit(DataResult.Failed(UiText.StringResource(R.string.http_error, e.code(), e.message())))
            } catch (e: Exception) {
                // This catches any other exception, such as a parsing failure, after the two
                // specific cases above have not matched.
                Log.e("API", "Error: " + e.stackTraceToString())
                emit(DataResult.Failed(UiText.UnknownError))
            }
        }
    }

}
