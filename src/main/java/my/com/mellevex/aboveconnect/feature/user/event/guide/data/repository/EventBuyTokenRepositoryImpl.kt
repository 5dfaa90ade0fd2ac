/*
 * Wraps two remote calls in cold flows that report progress and outcome as DataResult values. Each
 * method emits Loading and awaits the api call. It then turns the typed response back into a Gson
 * JSON tree so it can read the optional "connection", "session_status" and "login_status" members
 * by name. The first member whose status is not "YES" ends the flow: a connection failure yields
 * Failed, while a session or login failure yields AuthFailed. Thrown exceptions become Failed with
 * server, HTTP or unknown-error text.
 */
package my.com.mellevex.aboveconnect.feature.user.event.guide.data.repository

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.user.event.guide.data.dto.EventAskDistributorRequest
import my.com.mellevex.aboveconnect.feature.user.event.guide.data.dto.EventAskDistributorResponse
import my.com.mellevex.aboveconnect.feature.user.event.guide.data.dto.EventDistributorListRequest
import my.com.mellevex.aboveconnect.feature.user.event.guide.data.dto.EventDistributorListResponse
import my.com.mellevex.aboveconnect.feature.user.event.guide.data.remote.EventBuyTokenApi
import my.com.mellevex.aboveconnect.feature.user.event.guide.domain.repository.EventBuyTokenRepository
import retrofit2.HttpException

class EventBuyTokenRepositoryImpl(private val api: EventBuyTokenApi) :
    EventBuyTokenRepository {

    override fun listDistributor(
        request: EventDistributorListRequest
    ): Flow<DataResult<EventDistributorListResponse>> = flow {
        // Loading goes out before the network call, so it is the first value a collector receives.
        emit(DataResult.Loading())
        try {
            val response = api.listDistributor(request)

            val gson = Gson()
            // If the response does not serialize to a JSON object, asJsonObject throws
            // IllegalStateException, which reaches the generic Exception handler and yields
            // UnknownError.
            val jsonObj: JsonObject = gson.toJsonTree(response).asJsonObject

            // An absent member skips its check, so a response with none of the three members
            // counts as success.
            if (jsonObj.has("connection")) {
                val connStatus = gson.fromJson(
                    jsonObj.get("connection"),
                    ResponseStatus::class.java
                )
                // The comparison is exact and case-sensitive, so "yes" or "NO" both fail.
                if (connStatus.status != "YES") {
                    // A blank message falls back to UnknownError. For example,
                    // {"status":"NO","message":" "} produces UnknownError instead of an empty
                    // text.
                    emit(DataResult.Failed(if (connStatus.message.isNotBlank()) UiText.DynamicText(connStatus.message) else UiText.UnknownError))
                    return@flow
                }
            }

            // Connection is checked first, so a response failing both connection and session
            // reports Failed, not AuthFailed.
            if (jsonObj.has("session_status")) {
                val sessionStatus = gson.fromJson(
                    jsonObj.get("session_status"),
                    ResponseStatus::class.java
                )
                if (sessionStatus.status != "YES") {
                    // AuthFailed, unlike Failed, lets callers tell an invalid session apart from a
                    // connection problem.
                    emit(DataResult.AuthFailed(if (sessionStatus.message.isNotBlank()) UiText.DynamicText(sessionStatus.message) else UiText.UnknownError))
                    return@flow
                }
            }

            if (jsonObj.has("login_status")) {
                val loginStatus = gson.fromJson(
                    jsonObj.get("login_status"),
                    ResponseStatus::class.java
                )
                if (loginStatus.status != "YES") {
                    emit(DataResult.AuthFailed(if (loginStatus.message.isNotBlank()) UiText.DynamicText(loginStatus.message) else UiText.UnknownError))
                    return@flow
                }
            }

            // Success carries the original typed response, not the JSON tree used for the checks.
            emit(DataResult.Success(response))

        } catch (e: IOException) {
            Log.e("API", "Error: ${e.stackTraceToString()}")
            // Network-level failures map to the fixed server_error resource with no details; the
            // stack trace goes only to the log.
            emit(DataResult.Failed(UiText.StringResource(R.string.server_error)))
        } catch (e: HttpException) {
            // Retrofit raises HttpException for non-2xx replies; the status code and reason fill
            // the http_error format arguments, for example 404 and "Not Found".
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
            // Anything else, such as a Gson conversion error, becomes UnknownError.
            emit(DataResult.Failed(UiText.UnknownError))
        }
    }

    /**
     * Repeats listDistributor step for step with the ask request and response types, so a change
     * to the checks or error mapping in one method must be mirrored here.
     */
    override fun askDistributor(
        request: EventAskDistributorRequest
    ): Flow<DataResult<EventAskDistributorResponse>> = flow {
        emit(DataResult.Loading())
        try {
            val response = api.askDistributor(request)

            val gson = Gson()
            val jsonObj: JsonObject = gson.toJsonTree(response).asJsonObject

            if (jsonObj.has("connection")) {
                val connStatus = gson.fromJson(
                    jsonObj.get("connection"),
                    ResponseStatus::class.java
                )
                if (connStatus.status != "YES") {
                    emit(DataResult.Failed(if (connStatus.message.isNotBlank()) UiText.DynamicText(connStatus.message) else UiText.UnknownError))
                    return@flow
                }
            }

            if (jsonObj.has("session_status")) {
                val sessionStatus = gson.fromJson(
                    jsonObj.get("session_status"),
                    ResponseStatus::class.java
                )
                if (sessionStatus.status != "YES") {
                    emit(DataResult.AuthFailed(if (sessionStatus.message.isNotBlank()) UiText.DynamicText(sessionStatus.message) else UiText.UnknownError))
                    return@flow
                }
            }

            if (jsonObj.has("login_status")) {
                val loginStatus = gson.fromJson(
                    jsonObj.get("login_status"),
                    ResponseStatus::class.java
                )
                if (loginStatus.status != "YES") {
                    emit(DataResult.AuthFailed(if (loginStatus.message.isNotBlank()) UiText.DynamicText(loginStatus.message) else UiText.UnknownError))
                    return@flow
                }
            }

            // Reached only when every present status member equals "YES".
            emit(DataResult.Success(response))

        } catch (e: IOException) {
            Log.e("API", "Error: ${e.stackTraceToString()}")
            emit(DataResult.Failed(UiText.StringResource(R.string.server_error)))
        } catch (e: HttpException) {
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
