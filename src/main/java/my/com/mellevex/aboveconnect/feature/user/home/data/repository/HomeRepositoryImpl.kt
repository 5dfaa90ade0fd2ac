/*
 * Turns one home API call into a Flow of DataResult: Loading first, then one outcome. The typed
 * reply is turned back into a JSON tree so status blocks can be checked by key. A non-YES
 * connection gives Failed, a non-YES session or login status gives AuthFailed, and otherwise
 * Success carries the reply. Exceptions become Failed with a server, HTTP or unknown message.
 */
package my.com.mellevex.aboveconnect.feature.user.home.data.repository

import android.util.Log
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.user.home.data.dto.HomeRequest
import my.com.mellevex.aboveconnect.feature.user.home.data.dto.HomeResponse
import my.com.mellevex.aboveconnect.feature.user.home.data.remote.HomeApi
import my.com.mellevex.aboveconnect.feature.user.home.domain.repository.HomeRepository
import retrofit2.HttpException
import java.io.IOException

class HomeRepositoryImpl(
    private val api: HomeApi,
) : HomeRepository {

    /**
     * Cold flow: the request runs again on each collection, and Loading is emitted before the
     * network call.
     */
    override fun retrieveEvents(request: HomeRequest): Flow<DataResult<HomeResponse>> = flow {
        emit(DataResult.Loading())
        try {
            val response = api.main(request)
            // Gson omits null properties by default, so has() below is false for a block that came
            // back null.
            val data = Gson().toJsonTree(response).asJsonObject

            if (data.has("connection")) {
                val connection = Gson().fromJson(
                    data.get("connection"),
                    ResponseStatus::class.java
                )

                // Anything but exactly YES fails, for example "NO" or "yes"; a blank message falls
                // back to the generic unknown error.
                if (connection.status != "YES") {
                    if (connection.message.isNotBlank()) {
                        emit(DataResult.Failed(UiText.DynamicText(connection.message)))
                    } else {
                        emit(DataResult.Failed(UiText.UnknownError))
                    }
                    // Ends the flow so no Success follows a failure.
                    return@flow
                }
            }

            if (data.has("session_status")) {
                val sessionStatus =
                    Gson().fromJson(data.get("session_status"), ResponseStatus::class.java)

                // A rejected session is reported as AuthFailed, so collectors can tell it apart
                // from connection failures.
                if (sessionStatus.status != "YES") {
                    if (sessionStatus.message.isNotBlank()) {
                        emit(DataResult.AuthFailed(UiText.DynamicText(sessionStatus.message)))
                    } else {
                        emit(DataResult.AuthFailed(UiText.UnknownError))
                    }
                    return@flow
                }
            }

            if (data.has("login_status")) {
                val loginStatus =
                    Gson().fromJson(data.get("login_status"), ResponseStatus::class.java)

                if (loginStatus.status != "YES") {
                    if (loginStatus.message.isNotBlank()) {
                        emit(DataResult.AuthFailed(UiText.DynamicText(loginStatus.message)))
                    } else {
                        emit(DataResult.AuthFailed(UiText.UnknownError))
                    }
                    return@flow
                }
            }

            emit(DataResult.Success(response))
        } catch (e: IOException) {
            Log.e("API", "Error: ${e.stackTraceToString()}")
            // I/O failures, such as no network, are logged and shown as the generic server error.
            emit(DataResult.Failed(UiText.StringResource(R.string.server_error)))
        } catch (e: HttpException) {
            // The HTTP status code and message are formatted into the http_error string.
            emit(DataResult.Failed(UiText.StringResource(R.string.http_error, e.code(), e.message())))
        } catch (e: Exception) {
            Log.e("API", "Error: ${e.stackTraceToString()}")
            emit(DataResult.Failed(UiText.UnknownError))
        }
    }

}
