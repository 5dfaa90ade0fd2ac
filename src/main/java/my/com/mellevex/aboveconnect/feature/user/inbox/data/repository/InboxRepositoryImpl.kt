/*
 * Turns one inbox API call into a cold Flow of DataResult values: Loading first, then a single
 * outcome. The response is re-serialized to a JSON tree so its status blocks can be checked by key
 * in a fixed order: connection, then session, then login. The first block whose status is not
 * "YES" ends the flow as Failed or AuthFailed. Exceptions are mapped to Failed with a UiText
 * message.
 */
package my.com.mellevex.aboveconnect.feature.user.inbox.data.repository

import android.util.Log
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.user.inbox.data.dto.InboxRequest
import my.com.mellevex.aboveconnect.feature.user.inbox.data.dto.InboxResponse
import my.com.mellevex.aboveconnect.feature.user.inbox.data.remote.InboxApi
import my.com.mellevex.aboveconnect.feature.user.inbox.domain.repository.InboxRepository
import retrofit2.HttpException
import java.io.IOException

class InboxRepositoryImpl(
    private val api: InboxApi
) : InboxRepository {

    /**
     * The request runs again on every collection.
     */
    override fun retrieveInboxMessages(request: InboxRequest): Flow<DataResult<InboxResponse>> = flow {
        emit(DataResult.Loading())

        try {
            val response = api.viewInbox(request)
            // Status blocks are looked up by serialized name; a field Gson left null is omitted
            // from the tree, so its check is skipped.
            val jsonObject = Gson().toJsonTree(response).asJsonObject

            // Check connection status
            if (jsonObject.has("connection")) {
                val connection = Gson().fromJson(
                    jsonObject.get("connection"),
                    ResponseStatus::class.java
                )
                // The match is exact and case-sensitive, so "yes" or an empty status also counts
                // as failure.
                if (connection.status != "YES") {
                    val message = if (connection.message.isNotBlank()) {
                        UiText.DynamicText(connection.message)
                    } else {
                        UiText.UnknownError
                    }
                    emit(DataResult.Failed(message))
                    // Returning here skips the later checks and Success, so a connection failure
                    // takes precedence.
                    return@flow
                }
            }

            // Check session status
            if (jsonObject.has("session_status")) {
                val sessionStatus = Gson().fromJson(
                    jsonObject.get("session_status"),
                    ResponseStatus::class.java
                )
                if (sessionStatus.status != "YES") {
                    val message = if (sessionStatus.message.isNotBlank()) {
                        UiText.DynamicText(sessionStatus.message)
                    } else {
                        UiText.UnknownError
                    }
                    // Session problems are emitted as AuthFailed rather than Failed, so they stay
                    // distinct from connection failures.
                    emit(DataResult.AuthFailed(message))
                    return@flow
                }
            }

            // Check login status
            if (jsonObject.has("login_status")) {
                val loginStatus = Gson().fromJson(
                    jsonObject.get("login_status"),
                    ResponseStatus::class.java
                )
                // Same rule as the session check; without a login_status key, nothing is checked.
                if (loginStatus.status != "YES") {
                    val message = if (loginStatus.message.isNotBlank()) {
                        UiText.DynamicText(loginStatus.message)
                    } else {
                        UiText.UnknownError
                    }
                    emit(DataResult.AuthFailed(message))
                    return@flow
                }
            }

            // All checks passed
            emit(DataResult.Success(response))

        } catch (e: IOException) {
            Log.e("API", "Error: ${e.stackTraceToString()}")
            emit(DataResult.Failed(UiText.StringResource(R.string.server_error)))
        } catch (e: HttpException) {
            // Non-2xx replies pass their code and message as format arguments to http_error.
            emit(DataResult.Failed(UiText.StringResource(R.string.http_error, e.code(), e.message())))
        } catch (e: Exception) {
            // This catch must stay last, or it would absorb the IOException and HttpException
            // cases.
            Log.e("API", "Error: ${e.stackTraceToString()}")
            emit(DataResult.Failed(UiText.UnknownError))
        }
    }
}
