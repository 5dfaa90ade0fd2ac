/*
 * Wraps the reset-password call in a Flow that emits Loading and then one final result. The
 * response is turned back into a Gson tree so optional status blocks can be checked by key, in the
 * order connection, session, login. The first block whose status is not "YES" ends the flow, and
 * exceptions become Failed results instead of propagating.
 */
package my.com.mellevex.aboveconnect.feature.auth.reset_password.data.repository

import android.util.Log
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.auth.reset_password.data.dto.ResetPasswordRequest
import my.com.mellevex.aboveconnect.feature.auth.reset_password.data.dto.ResetPasswordResponse
import my.com.mellevex.aboveconnect.feature.auth.reset_password.data.remote.ResetPasswordApi
import my.com.mellevex.aboveconnect.feature.auth.reset_password.domain.repository.ResetPasswordRepository
import retrofit2.HttpException

class ResetPasswordRepositoryImpl(
    private val api: ResetPasswordApi
) : ResetPasswordRepository {
    /**
     * Nothing runs until the flow is collected, and each collection sends the request again.
     */
    override fun resetPassword(request: ResetPasswordRequest): Flow<DataResult<ResetPasswordResponse>> = flow {
        emit(DataResult.Loading())
        try {
            val response = api.resetPassword(request)
            // A response that does not serialize to a JSON object makes asJsonObject throw, which
            // the generic catch reports as an unknown error.
            val root = com.google.gson.Gson().toJsonTree(response).asJsonObject

            // Check global statuses
            if (root.has("connection")) {
                val conn = com.google.gson.Gson().fromJson(root.get("connection"), ResponseStatus::class.java)
                // The match is exact and case-sensitive. For example, status "NO" with a blank
                // message emits Failed(UnknownError), and the session and login blocks are never
                // read.
                if (conn.status != "YES") {
                    emit(DataResult.Failed(if (conn.message.isNotBlank()) UiText.DynamicText(conn.message) else UiText.UnknownError))
                    return@flow
                }
            }
            // Absent keys are skipped, so a response with none of the three blocks reaches
            // Success. Session and login failures emit AuthFailed, not Failed.
            if (root.has("session_status")) {
                val session = com.google.gson.Gson().fromJson(root.get("session_status"), ResponseStatus::class.java)
                if (session.status != "YES") {
                    emit(DataResult.AuthFailed(if (session.message.isNotBlank()) UiText.DynamicText(session.message) else UiText.UnknownError))
                    return@flow
                }
            }
            if (root.has("login_status")) {
                val loginStatus = com.google.gson.Gson().fromJson(root.get("login_status"), ResponseStatus::class.java)
                if (loginStatus.status != "YES") {
                    emit(DataResult.AuthFailed(if (loginStatus.message.isNotBlank()) UiText.DynamicText(loginStatus.message) else UiText.UnknownError))
                    return@flow
                }
            }
            emit(DataResult.Success(response))
        } catch (e: IOException) {
            // Covers network failures such as timeouts or no connection.
            Log.e("API", "Error: ${e.stackTraceToString()}")
            emit(DataResult.Failed(UiText.StringResource(R.string.server_error)))
        } catch (e: HttpException) {
            // The HTTP status code and reason phrase fill the http_error string's format
            // arguments.
            emit(DataResult.Failed(UiText.StringResource(R.string.http_error, e.code(), e.message())))
        } catch (e: Exception) {
            Log.e("API", "Error: ${e.stackTraceToString()}")
            emit(DataResult.Failed(UiText.UnknownError))
        }
    }
}
