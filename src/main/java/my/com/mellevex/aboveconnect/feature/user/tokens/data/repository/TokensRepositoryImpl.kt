/*
 * Turns one wallet balance call into a stream of results for its collector. The flow emits
 * Loading, calls the API, then checks the reply's status blocks in a fixed order. It follows with
 * Success, Failed or AuthFailed, and any thrown error becomes Failed with a message chosen by the
 * error type.
 */
package my.com.mellevex.aboveconnect.feature.user.tokens.data.repository

import android.util.Log
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.user.tokens.data.dto.TokensRequest
import my.com.mellevex.aboveconnect.feature.user.tokens.data.dto.TokensResponse
import my.com.mellevex.aboveconnect.feature.user.tokens.data.remote.TokensApi
import my.com.mellevex.aboveconnect.feature.user.tokens.domain.repository.TokensRepository
import retrofit2.HttpException
import java.io.IOException

/**
 * Holds only the API and keeps no state between calls.
 */
class TokensRepositoryImpl (
    private val api: TokensApi
): TokensRepository {

    /**
     * The flow is cold, so the request is sent again on every collection and not at all until
     * collected.
     */
    override fun retrieveWalletBalance(request: TokensRequest): Flow<DataResult<TokensResponse>> {
        return flow {
            // Emitted before the try, so collectors see Loading even when the call fails at once.
            emit(DataResult.Loading())
            try {
                val response = api.viewWalletBalance(request)
                // Inspect the raw status blocks of the response before reporting success
                val json = Gson().toJsonTree(response).asJsonObject
                // Connection is checked first, so a reply whose connection and session both fail
                // is reported as Failed, not AuthFailed. Any status other than the exact text YES
                // counts as a failure, e.g. "NO" or "yes".
                if (json.has("connection")) {
                    val status = Gson().fromJson(json.get("connection"), ResponseStatus::class.java)
                    if (status.status != "YES") {
                        // A blank message, such as "" or only spaces, falls back to the generic
                        // unknown error text.
                        val text = if (status.message.isNotBlank()) UiText.DynamicText(status.message) else UiText.UnknownError
                        emit(DataResult.Failed(text))
                        // Ends the flow here so Success is never emitted after a reported failure.
                        return@flow
                    }
                }
                if (json.has("session_status")) {
                    val status = Gson().fromJson(json.get("session_status"), ResponseStatus::class.java)
                    if (status.status != "YES") {
                        val text = if (status.message.isNotBlank()) UiText.DynamicText(status.message) else UiText.UnknownError
                        // A failed session is reported as AuthFailed, a result type distinct from
                        // the Failed used for connection faults.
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
                emit(DataResult.Success(response))
            } catch (e: IOException) {
                // I/O failures, such as no network, are logged with their stack trace and shown as
                // the generic server error.
                Log.e("API", "Error: ${e.stackTraceToString()}")
                emit(DataResult.Failed(UiText.StringResource(R.string.server_error)))
            } catch (e: HttpException) {
                // HttpException is not an IOException, so it reaches this branch; the text is
                // built from the status code and reason, e.g. 500 and Internal Server Error.
                emit(DataResult.Failed(UiText.StringResource(R.string.http_error, e.code(), e.message())))
            } catch (e: Exception) {
                // Any other exception is logged and reported as an unknown error.
                Log.e("API", "Error: ${e.stackTraceToString()}")
                emit(DataResult.Failed(UiText.UnknownError))
            }
        }
    }
}
