/*
 * Wraps one user-info API call in a cold Flow that emits Loading and then a single outcome. The
 * typed response is read again as a JSON tree so that optional status blocks can be checked by
 * key, in this order: connection, session_status, login_status. A status other than "YES" gives
 * Failed for connection and AuthFailed for the other two, with the server message, or UnknownError
 * when that message is blank. Network, HTTP and all other exceptions become Failed with a matching
 * message.
 */
package my.com.mellevex.aboveconnect.feature.user.user_info.data.repository

import android.util.Log
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.user.user_info.data.dto.UserInfoFormRequest
import my.com.mellevex.aboveconnect.feature.user.user_info.data.dto.UserInfoFormResponse
import my.com.mellevex.aboveconnect.feature.user.user_info.data.remote.UserInfoFormApi
import my.com.mellevex.aboveconnect.feature.user.user_info.domain.repository.UserInfoFormRepository
import retrofit2.HttpException
import java.io.IOException

class UserInfoFormRepositoryImpl(private val api: UserInfoFormApi) : UserInfoFormRepository {
    override fun userInfo(request: UserInfoFormRequest): Flow<DataResult<UserInfoFormResponse>> =
        flow<DataResult<UserInfoFormResponse>> {
        emit(DataResult.Loading())
        try {
            val response = api.userInfo(request)
            // Turning the response back into a tree allows key checks. A null response makes
            // asJsonObject throw, which ends in the generic catch as UnknownError.
            val data = Gson().toJsonTree(response).asJsonObject
            // A missing key counts as passing, so a response with none of the three blocks
            // succeeds.
            if (data.has("connection")) {
                val connection = Gson().fromJson(data["connection"]!!, ResponseStatus::class.java)
                // The comparison is exact, so "yes" or an empty status also fails.
                if (connection.status != "YES") {
                    emit(DataResult.Failed(if (connection.message.isNotBlank()) UiText.DynamicText(connection.message) else UiText.UnknownError))
                    return@flow // Stop here
                }
            }

            // This is reached only after connection passed, and a failure here is reported as
            // AuthFailed rather than Failed.
            if (data.has("session_status")) {
                val session = Gson().fromJson(data["session_status"]!!, ResponseStatus::class.java)
                if (session.status != "YES") {
                    emit(DataResult.AuthFailed(if (session.message.isNotBlank()) UiText.DynamicText(session.message) else UiText.UnknownError))
                    return@flow // Stop here
                }
            }

            // This last check decides between AuthFailed and Success.
            if (data.has("login_status")) {
                val loginStatus =
                    Gson().fromJson(data["login_status"]!!, ResponseStatus::class.java)
                if (loginStatus.status != "YES") {
                    emit(DataResult.AuthFailed(if (loginStatus.message.isNotBlank()) UiText.DynamicText(loginStatus.message) else UiText.UnknownError))
                } else {
                    emit(DataResult.Success(response))
                }
            } else {
                emit(DataResult.Success(response))
            }
        } catch (e: IOException) {
            Log.e("API", "Error: ${e.stackTraceToString()}")
            emit(DataResult.Failed(UiText.StringResource(R.string.server_error)))
        } catch (e: HttpException) {
            // The HTTP status code and message are passed as format arguments for the http_error
            // string.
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
