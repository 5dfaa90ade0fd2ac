/*
 * Runs the registration request and reports its progress as a Flow of DataResult values. Each
 * collection emits Loading first, then calls RegisterApi. It turns the typed response back into a
 * JSON tree and checks the optional connection, session_status and login_status blocks in that
 * order. The first block whose status is not "YES" ends the flow with a failure; otherwise the
 * response is emitted as Success. Exceptions become Failed results instead of reaching the
 * collector.
 */
package my.com.mellevex.aboveconnect.feature.auth.register.data.repository

import android.util.Log
import com.google.gson.Gson
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.auth.register.data.dto.RegisterRequest
import my.com.mellevex.aboveconnect.feature.auth.register.data.dto.RegisterResponse
import my.com.mellevex.aboveconnect.feature.auth.register.data.remote.RegisterApi
import my.com.mellevex.aboveconnect.feature.auth.register.domain.repository.RegisterRepository
import retrofit2.HttpException

class RegisterRepositoryImpl(
    private val api: RegisterApi
) : RegisterRepository {

    override fun register(
        request: RegisterRequest
    ): Flow<DataResult<RegisterResponse>> {
        // Nothing runs until the flow is collected, and each collection sends the request again.
        return flow {

            emit(DataResult.Loading())

            try {
                val response = api.register(request)
                // The tree lets the code test for status keys by name, whatever fields
                // RegisterResponse declares.
                val responseJson = Gson().toJsonTree(response).asJsonObject
                if (responseJson.has("connection")) {
                    // A connection status other than "YES" maps to Failed rather than AuthFailed;
                    // a blank message falls back to UnknownError.
                    val connectionStatus = Gson().fromJson(responseJson.get("connection"), ResponseStatus::class.java)
                    // If connection has error
                    if (connectionStatus.status != "YES") {
                        emit(
                            DataResult.Failed(
                                if (connectionStatus.message.isNotBlank()) UiText.DynamicText(connectionStatus.message)
                                else UiText.UnknownError
                            )
                        )
                        // Returning here skips the later checks and the Success emit, so only one
                        // outcome follows Loading.
                        return@flow
                    }
                }
                if (responseJson.has("session_status")) {
                    // Session and login failures are both reported as AuthFailed, which lets
                    // callers treat them apart from connection errors.
                    val sessionStatus = Gson().fromJson(responseJson.get("session_status"), ResponseStatus::class.java)
                    // If session_status has error
                    if (sessionStatus.status != "YES") {
                        emit(
                            DataResult.AuthFailed(
                                if (sessionStatus.message.isNotBlank()) UiText.DynamicText(sessionStatus.message)
                                else UiText.UnknownError
                            )
                        )
                        return@flow
                    }
                }
                if (responseJson.has("login_status")) {
                    // For example, connection "YES" with login_status "NO" yields Loading, then
                    // AuthFailed carrying the login message.
                    val loginStatus = Gson().fromJson(responseJson.get("login_status"), ResponseStatus::class.java)
                    // If login_status has error
                    if (loginStatus.status != "YES") {
                        emit(
                            DataResult.AuthFailed(
                                if (loginStatus.message.isNotBlank()) UiText.DynamicText(loginStatus.message)
                                else UiText.UnknownError
                            )
                        )
                        return@flow
                    }
                }
                emit(DataResult.Success(response))
            } catch (e: IOException) {
                Log.e("API", "Error: ${e.stackTraceToString()}")
                // A network-level IOException is logged and shown as the generic server_error
                // text.
                emit(DataResult.Failed(UiText.StringResource(R.string.server_error)))
            } catch (e: HttpException) {
                // An HttpException passes its status code and message into the http_error text.
                emit(DataResult.Failed(UiText.StringResource(R.string.http_error, e.code(), e.message())))
            } catch (e: Exception) {
                Log.e("API", "Error: ${e.stackTraceToString()}")
                // Any other error, such as a JSON parsing failure, is logged and becomes
                // UnknownError.
                emit(DataResult.Failed(UiText.UnknownError))
            }

        }
    }
}
