/*
 * Turns one call to the token event home endpoint into a flow of DataResult states: Loading first,
 * then a single outcome unless the collector is cancelled. The decoded response is turned back
 * into a JSON tree so that optional status blocks can be checked in the order connection,
 * session_status, login_status. The first block whose status is not YES ends the flow. Network,
 * HTTP and other errors become Failed results, while cancellation is rethrown.
 */
package my.com.mellevex.aboveconnect.feature.token.event_home.data.repository

import android.util.Log

import com.google.gson.Gson

import java.io.IOException

import kotlin.coroutines.cancellation.CancellationException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.token.event_home.data.dto.TokenEventHomeRequest
import my.com.mellevex.aboveconnect.feature.token.event_home.data.dto.TokenEventHomeResponse
import my.com.mellevex.aboveconnect.feature.token.event_home.data.remote.TokenEventHomeApi
import my.com.mellevex.aboveconnect.feature.token.event_home.domain.repository.TokenEventHomeRepository

import retrofit2.HttpException

class TokenEventHomeRepositoryImpl(
    private val api: TokenEventHomeApi
) : TokenEventHomeRepository {

    /**
     * This is a cold flow, so each collection sends a fresh request and collecting twice calls the
     * server twice.
     */
    override fun retrieveEvents(request: TokenEventHomeRequest): Flow<DataResult<TokenEventHomeResponse>> = flow {
        emit(DataResult.Loading())
        // It is assigned only inside the try, and every catch branch returns, so it is definitely
        // set when Success is emitted at the end.
        val response: TokenEventHomeResponse
        try {
            response = api.main(request)
            // Gson leaves null fields out of the tree by default, so a status block the server
            // omitted is skipped rather than failing.
            val jsonObject = Gson().toJsonTree(response).asJsonObject

            // Any status block that is not "YES" ends the request with a failure
            if (jsonObject.has("connection")) {
                val connection = Gson().fromJson(jsonObject["connection"], ResponseStatus::class.java)

                // A connection failure is reported as Failed, while the session and login checks
                // below report AuthFailed.
                if (connection.status != "YES") {
                    // A blank server message falls back to the generic text, so a message of " "
                    // gives UiText.UnknownError.
                    val message = if (connection.message.isNotBlank()){
                        UiText.DynamicText(connection.message)
                    } else UiText.UnknownError

                    emit(DataResult.Failed(message))
                    return@flow
                }
            }

            // This is reached only after the connection check passed, and a failure here yields
            // AuthFailed so callers can tell it apart from other failures.
            if (jsonObject.has("session_status")) {
                val session = Gson().fromJson(jsonObject["session_status"], ResponseStatus::class.java)

                if (session.status != "YES") {
                    val message = if (session.message.isNotBlank()){
                        UiText.DynamicText(session.message)
                    } else UiText.UnknownError

                    emit(DataResult.AuthFailed(message))
                    return@flow
                }
            }

            // If both session_status and login_status fail, only the session message is reported,
            // because the flow has already returned.
            if (jsonObject.has("login_status")) {
                val login = Gson().fromJson(jsonObject["login_status"], ResponseStatus::class.java)

                if (login.status != "YES") {
                    val message = if (login.message.isNotBlank()){
                        UiText.DynamicText(login.message)
                    } else UiText.UnknownError

                    emit(DataResult.AuthFailed(message))
                    return@flow
                }
            }

        } catch (e: IOException) {
            Log.e("API", "Error: ${e.stackTraceToString()}")
            emit(DataResult.Failed(UiText.StringResource(R.string.server_error)))
            return@flow
        } catch (e: HttpException) {
            // The http_error string is formatted with the status code and Retrofit's message, for
            // example 404 and its reason phrase.
            emit(DataResult.Failed(UiText.StringResource(R.string.http_error, e.code(), e.message())))
            return@flow
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e("API", "Error: ${e.stackTraceToString()}")
            emit(DataResult.Failed(UiText.UnknownError))
            return@flow
        }
        // This is reached only when no present status block failed, including when the response
        // carries none of them.
        emit(DataResult.Success(response))
    }
}
