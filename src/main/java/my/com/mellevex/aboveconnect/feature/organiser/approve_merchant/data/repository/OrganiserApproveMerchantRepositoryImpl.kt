/*
 * Turns two calls on the approve-merchant API into cold flows that first emit Loading and then
 * report how the call went. Each response is turned into a Gson JSON tree, so its optional
 * "connection", "session_status" and "login_status" objects can be read as ResponseStatus without
 * typed fields on the response classes. These are checked in that order, and the first status
 * other than "YES" ends the flow: a connection failure becomes Failed, while a session or login
 * failure becomes AuthFailed. Exceptions map to localized Failed messages, and each collection
 * sends the request again.
 */
package my.com.mellevex.aboveconnect.feature.organiser.approve_merchant.data.repository

import android.util.Log

import com.google.gson.Gson

import java.io.IOException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.organiser.approve_merchant.data.dto.OrganiserApproveMerchantRequest
import my.com.mellevex.aboveconnect.feature.organiser.approve_merchant.data.dto.OrganiserApproveMerchantResponse
import my.com.mellevex.aboveconnect.feature.organiser.approve_merchant.data.dto.OrganiserViewMerchantRequest
import my.com.mellevex.aboveconnect.feature.organiser.approve_merchant.data.dto.OrganiserViewMerchantResponse
import my.com.mellevex.aboveconnect.feature.organiser.approve_merchant.data.remote.OrganiserApproveMerchantApi
import my.com.mellevex.aboveconnect.feature.organiser.approve_merchant.domain.repository.OrganiserApproveMerchantRepository

import retrofit2.HttpException

/**
 * Holds only the API; a new Gson is created for every conversion, so no parser state is shared
 * between calls.
 */
class OrganiserApproveMerchantRepositoryImpl(
    private val api : OrganiserApproveMerchantApi,
    ): OrganiserApproveMerchantRepository {
    /**
     * Emits Loading, calls the API, then runs the status checks before it emits Success.
     */
    override fun retrieveMerchant(request: OrganiserViewMerchantRequest): Flow<DataResult<OrganiserViewMerchantResponse>> {
        return flow {
            emit(DataResult.Loading())
            try {
                val viewMerchant = api.retrieveMerchant(request)
                // If the response serialises to something other than a JSON object (for example
                // null, which becomes JsonNull), asJsonObject throws and the catch-all below
                // reports UnknownError.
                val jsonTree = Gson().toJsonTree(viewMerchant).asJsonObject

                // A missing key skips the check, so only an explicit status other than "YES"
                // counts as a failure; the match is case-sensitive, so "yes" and "NO" both fail.
                if (jsonTree.has("connection")) {
                    val connectionStatus = Gson().fromJson(jsonTree.get("connection"), ResponseStatus::class.java)
                    if (connectionStatus.status != "YES")
                        // return@flow leaves the builder right after this emit, so the later
                        // checks and Success never run once a check fails.
                        return@flow emit(DataResult.Failed(
                            if (connectionStatus.message.isNotBlank())
                                UiText.DynamicText(connectionStatus.message)
                            else
                                UiText.UnknownError
                        ))
                }

                // Runs only when the connection check passed or was absent; unlike a connection
                // failure, this one is reported as AuthFailed.
                if (jsonTree.has("session_status")) {
                    val sessionStatus = Gson().fromJson(jsonTree.get("session_status"), ResponseStatus::class.java)
                    if (sessionStatus.status != "YES")
                        return@flow emit(DataResult.AuthFailed(
                            if (sessionStatus.message.isNotBlank())
                                UiText.DynamicText(sessionStatus.message)
                            else
                                UiText.UnknownError
                        ))
                }

                // Checked last, so a failed session status takes precedence over a failed login
                // status in the same response.
                if (jsonTree.has("login_status")) {
                    val loginStatus = Gson().fromJson(jsonTree.get("login_status"), ResponseStatus::class.java)
                    if (loginStatus.status != "YES") {
                        return@flow emit(DataResult.AuthFailed(
                            if (loginStatus.message.isNotBlank())
                                UiText.DynamicText(loginStatus.message)
                            else
                                UiText.UnknownError
                        ))
                    }
                }

                // Carries the original typed response, not the JSON tree built for the checks.
                emit(DataResult.Success(viewMerchant))
            } catch (e : IOException) {
                // Covers transport errors such as timeouts; the stack trace is logged before a
                // fixed server_error message is shown.
                Log.e("API", "Error: ${e.stackTraceToString()}")
                emit(DataResult.Failed(UiText.StringResource(R.string.server_error)))
            } catch (e : HttpException) {
                // Fills the http_error string with the status code and reason phrase, for example
                // 404 and "Not Found"; this branch does not log.
                emit(DataResult.Failed(UiText.StringResource(R.string.http_error,
                    e.code(), e.message())))
            } catch (e : Exception) {
                // Catches anything left, including the asJsonObject failure and Gson parse errors
                // on the status objects.
                Log.e("API", "Error: ${e.stackTraceToString()}")
                emit(DataResult.Failed(UiText.UnknownError))
            }
        }
    }

    /**
     * Same pipeline as retrieveMerchant against the approve endpoint, with identical checks, order
     * and error mapping.
     */
    override fun approveMerchant(request: OrganiserApproveMerchantRequest): Flow<DataResult<OrganiserApproveMerchantResponse>> {
        return flow {
            emit(DataResult.Loading())
            try {
                val viewMerchant = api.approveMerchant(request)
                val jsonTree = Gson().toJsonTree(viewMerchant).asJsonObject

                // Connection failures again map to Failed, with UnknownError when the message is
                // blank.
                if (jsonTree.has("connection")) {
                    val connectionStatus = Gson().fromJson(jsonTree.get("connection"), ResponseStatus::class.java)
                    if (connectionStatus.status != "YES")
                        return@flow emit(DataResult.Failed(
                            if (connectionStatus.message.isNotBlank())
                                UiText.DynamicText(connectionStatus.message)
                            else
                                UiText.UnknownError
                        ))
                }

                // A session status other than "YES" becomes AuthFailed, as in the lookup flow.
                if (jsonTree.has("session_status")) {
                    val sessionStatus = Gson().fromJson(jsonTree.get("session_status"), ResponseStatus::class.java)
                    if (sessionStatus.status != "YES")
                        return@flow emit(DataResult.AuthFailed(
                            if (sessionStatus.message.isNotBlank())
                                UiText.DynamicText(sessionStatus.message)
                            else
                                UiText.UnknownError
                        ))
                }

                if (jsonTree.has("login_status")) {
                    val loginStatus = Gson().fromJson(jsonTree.get("login_status"), ResponseStatus::class.java)
                    if (loginStatus.status != "YES") {
                        return@flow emit(DataResult.AuthFailed(
                            if (loginStatus.message.isNotBlank())
                                UiText.DynamicText(loginStatus.message)
                            else
                                UiText.UnknownError
                        ))
                    }
                }

                // Reached only if every status present in the response was "YES".
                emit(DataResult.Success(viewMerchant))
            } catch (e : IOException) {
                Log.e("API", "Error: ${e.stackTraceToString()}")
                emit(DataResult.Failed(UiText.StringResource(R.string.server_error)))
            } catch (e : HttpException) {
                emit(DataResult.Failed(UiText.StringResource(R.string.http_error,
                    e.code(), e.message())))
            } catch (e : Exception) {
                Log.e("API", "Error: ${e.stackTraceToString()}")
                emit(DataResult.Failed(UiText.UnknownError))
            }
        }
    }
}
