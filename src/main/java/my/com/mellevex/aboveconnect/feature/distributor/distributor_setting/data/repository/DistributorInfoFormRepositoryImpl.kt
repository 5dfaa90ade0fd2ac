/*
 * Fetches distributor info from the remote API as a cold flow, emitting Loading first and then a
 * result. The typed response is turned into a JSON tree so that optional status blocks can be
 * checked in order: connection, then session, then login. The first block whose status is not
 * "YES" ends the flow with its message, or with an unknown error if the message is blank. Network,
 * HTTP and other exceptions are mapped to Failed results carrying resource or unknown-error text.
 */
package my.com.mellevex.aboveconnect.feature.distributor.distributor_setting.data.repository

import android.util.Log

import com.google.gson.Gson

import java.io.IOException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.distributor.distributor_setting.data.dto.DistributorInfoFormRequest
import my.com.mellevex.aboveconnect.feature.distributor.distributor_setting.data.dto.DistributorInfoFormResponse
import my.com.mellevex.aboveconnect.feature.distributor.distributor_setting.data.remote.DistributorInfoFormApi
import my.com.mellevex.aboveconnect.feature.distributor.distributor_setting.domain.repository.DistributorInfoFormRepository

import retrofit2.HttpException

class DistributorInfoFormRepositoryImpl(
    private val api: DistributorInfoFormApi
) : DistributorInfoFormRepository {

    override fun distributorInfo(request: DistributorInfoFormRequest): Flow<DataResult<DistributorInfoFormResponse>> = flow {
        emit(DataResult.Loading())

        try {
            val response = api.distributorInfo(request)

            // Re-serializes the typed response into a JsonObject so that status keys can be looked
            // up by name; a key absent from the tree skips its check.
            val json = Gson().toJsonTree(response).asJsonObject

            // Connection status check
            if (json.has("connection")) {
                val connection = Gson().fromJson(json.get("connection"), ResponseStatus::class.java)
                // Any value other than exactly "YES", such as "NO" or "yes", counts as a failure.
                // A connection failure yields Failed, while the session and login failures below
                // yield AuthFailed.
                if (connection.status != "YES") {
                    // A blank server message falls back to UnknownError rather than showing empty
                    // text.
                    val errorText: UiText = if (connection.message.isNotBlank()) UiText.DynamicText(connection.message) else UiText.UnknownError
                    emit(DataResult.Failed(errorText))
                    // Returning here skips the remaining checks and the Success emission.
                    return@flow
                }
            }

            // Session status check
            if (json.has("session_status")) {
                val sessionStatus = Gson().fromJson(json.get("session_status"), ResponseStatus::class.java)
                if (sessionStatus.status != "YES") {
                    val errorText: UiText = if (sessionStatus.message.isNotBlank()) UiText.DynamicText(sessionStatus.message) else UiText.UnknownError
                    emit(DataResult.AuthFailed(errorText))
                    return@flow
                }
            }

            // Login status check
            if (json.has("login_status")) {
                val loginStatus = Gson().fromJson(json.get("login_status"), ResponseStatus::class.java)
                if (loginStatus.status != "YES") {
                    val errorText: UiText = if (loginStatus.message.isNotBlank()) UiText.DynamicText(loginStatus.message) else UiText.UnknownError
                    emit(DataResult.AuthFailed(errorText))
                    return@flow
                }
            }

            // All checks passed, emit Success
            emit(DataResult.Success(response))

        } catch (e: IOException) {
            Log.e("API", "Error: ${e.stackTraceToString()}")
            // IOException covers network faults, which are reported with the generic server_error
            // string.
            emit(DataResult.Failed(UiText.StringResource(R.string.server_error)))
        } catch (e: HttpException) {
            // The HTTP status code and message are passed as format arguments to the http_error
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
            // This catch-all comes last, so the more specific handlers above take precedence.
            Log.e("API", "Error: ${e.stackTraceToString()}")
            emit(DataResult.Failed(UiText.UnknownError))
        }
    }
}
