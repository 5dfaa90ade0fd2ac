/*
 * Turns the history API call into a flow of loading, success and failure results for callers. Each
 * collection emits Loading, calls the API once, turns the reply back into JSON and checks its
 * status blocks in order, so a failed connection block wins over a failed session block. Network,
 * HTTP and other exceptions end as Failed results with a message the UI can show.
 */
package my.com.mellevex.aboveconnect.feature.user.history.data.repository

import android.util.Log
import com.google.gson.Gson
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.user.history.data.dto.HistoryRequest
import my.com.mellevex.aboveconnect.feature.user.history.data.dto.HistoryResponse
import my.com.mellevex.aboveconnect.feature.user.history.data.remote.HistoryApi
import my.com.mellevex.aboveconnect.feature.user.history.domain.repository.HistoryRepository
import retrofit2.HttpException

class HistoryRepositoryImpl(
    private val api: HistoryApi
) : HistoryRepository {

    /**
     * The returned flow is cold, so nothing runs until it is collected, and the request is sent
     * again on every collection.
     */
    override fun retrieveAllTransaction(request: HistoryRequest): Flow<DataResult<HistoryResponse>> {

        return flow {
            emit(DataResult.Loading())
            try {
                val response = api.viewAllTransaction(request)
                // The typed reply is turned back into a JSON tree under its serialized names, so
                // the checks below look for keys such as "session_status" rather than Kotlin
                // property names.
                val json = Gson().toJsonTree(response).asJsonObject

                // Any status block other than "YES" ends the request with a failure
                if (json.has("connection")) {
                    val status = Gson().fromJson(json.get("connection"), ResponseStatus::class.java)
                    if (status.status != "YES") {
                        // A blank message falls back to the generic error: status "NO" with
                        // message "" yields UnknownError, while "NO" with "Server busy" shows that
                        // text.
                        val text = if (status.message.isNotBlank()) UiText.DynamicText(status.message) else UiText.UnknownError
                        emit(DataResult.Failed(text))
                        return@flow
                    }
                }
                if (json.has("session_status")) {
                    val status = Gson().fromJson(json.get("session_status"), ResponseStatus::class.java)
                    if (status.status != "YES") {
                        val text = if (status.message.isNotBlank()) UiText.DynamicText(status.message) else UiText.UnknownError
                        // A rejected session is reported as AuthFailed rather than Failed, so
                        // callers can treat it as a sign-in problem.
                        emit(DataResult.AuthFailed(text))
                        return@flow
                    }
                }
                if (json.has("login_status")) {
                    val status = Gson().fromJson(json.get("login_status"), ResponseStatus::class.java)
                    if (status.status != "YES") {
                        val text = if (status.message.isNotBlank()) UiText.DynamicText(status.message) else UiText.UnknownError
                        emit(DataResult.AuthFailed(text))
                        return@flow
                    }
                }
                // Reached only when every status block present reads exactly "YES", and the
                // comparison is case sensitive.
                emit(DataResult.Success(response))
            } catch (e: IOException) {
                // I/O failures such as a dropped connection are logged and shown as the generic
                // server error.
                Log.e("API", "Error: ${e.stackTraceToString()}")
                emit(DataResult.Failed(UiText.StringResource(R.string.server_error)))
            } catch (e: HttpException) {
                // Non-2xx replies pass their HTTP code and message into the http_error string.
                emit(DataResult.Failed(UiText.StringResource(R.string.http_error, e.code(), e.message())))
            } catch (e: Exception) {
                // Any other exception is logged with its stack trace and ends as an unknown error.
                Log.e("API", "Error: ${e.stackTraceToString()}")
                emit(DataResult.Failed(UiText.UnknownError))
            }
        }
    }
}
