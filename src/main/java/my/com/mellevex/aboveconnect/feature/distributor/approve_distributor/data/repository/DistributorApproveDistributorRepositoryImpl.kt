/*
 * Wraps two remote calls, fetching a distributor and approving one, in cold flows that turn each
 * API reply or error into DataResult states for the caller. Each flow emits Loading first, then
 * calls the API, re-reads the typed reply as a JSON tree and checks optional status blocks in a
 * fixed order. Success is emitted only when none of those blocks fails. A connection failure maps
 * to Failed, while a session or login failure maps to AuthFailed so callers can tell an auth
 * problem apart. Network, HTTP and other exceptions are caught inside the flow and become Failed
 * with a resource or generic message.
 */
package my.com.mellevex.aboveconnect.feature.distributor.approve_distributor.data.repository

import android.util.Log

import com.google.gson.Gson

import java.io.IOException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.distributor.approve_distributor.data.dto.DistributorApproveDistributorRequest
import my.com.mellevex.aboveconnect.feature.distributor.approve_distributor.data.dto.DistributorApproveDistributorResponse
import my.com.mellevex.aboveconnect.feature.distributor.approve_distributor.data.dto.DistributorViewDistributorRequest
import my.com.mellevex.aboveconnect.feature.distributor.approve_distributor.data.dto.DistributorViewDistributorResponse
import my.com.mellevex.aboveconnect.feature.distributor.approve_distributor.data.remote.DistributorApproveDistributorApi
import my.com.mellevex.aboveconnect.feature.distributor.approve_distributor.domain.repository.DistributorApproveDistributorRepository

import retrofit2.HttpException

/**
 * Holds no state besides the injected api, and each flow builds its own Gson instances.
 */
class DistributorApproveDistributorRepositoryImpl(
    private val api: DistributorApproveDistributorApi
) : DistributorApproveDistributorRepository {

    /**
     * Nothing runs until the flow is collected, and each collection calls the API again.
     */
    override fun retrieveDistributor(request: DistributorViewDistributorRequest): Flow<DataResult<DistributorViewDistributorResponse>> {
        return flow {
            emit(DataResult.Loading())
            try {
                val result = api.retrieveDistributor(request)
                // Serializing the typed response back into a tree lets the status blocks be read
                // by key. If the reply does not serialize to a JSON object, asJsonObject throws
                // and the generic catch below reports UnknownError.
                val rootResult = Gson().toJsonTree(result).asJsonObject

                // A missing key counts as a pass, and only a present block whose status is not
                // exactly "YES" (case-sensitive) stops the flow. Connection is checked first, so a
                // connection failure is reported as Failed even when the session block is also
                // bad.
                if (rootResult.has("connection")) {
                    val connection = Gson().fromJson(rootResult["connection"], ResponseStatus::class.java)
                    if (connection.status != "YES") {
                        // A blank server message falls back to the generic unknown-error text.
                        val message = if (connection.message.isNotBlank()) UiText.DynamicText(connection.message) else UiText.UnknownError
                        emit(DataResult.Failed(message))
                        // Returning here skips the later checks and the Success emit.
                        return@flow
                    }
                }

                // Example: connection status "YES" plus session_status status "NO" with an empty
                // message yields Loading, then AuthFailed(UnknownError), and login_status is never
                // read.
                if (rootResult.has("session_status")) {
                    val sessionStatus = Gson().fromJson(rootResult["session_status"], ResponseStatus::class.java)
                    if (sessionStatus.status != "YES") {
                        val message = if (sessionStatus.message.isNotBlank()) UiText.DynamicText(sessionStatus.message) else UiText.UnknownError
                        emit(DataResult.AuthFailed(message))
                        return@flow
                    }
                }

                if (rootResult.has("login_status")) {
                    val loginStatus = Gson().fromJson(rootResult["login_status"], ResponseStatus::class.java)
                    if (loginStatus.status != "YES") {
                        val message = if (loginStatus.message.isNotBlank()) UiText.DynamicText(loginStatus.message) else UiText.UnknownError
                        emit(DataResult.AuthFailed(message))
                        return@flow
                    }
                }

                // Reached only when every present status block reads "YES", and the typed result
                // is passed on as returned by the API.
                emit(DataResult.Success(result))
            } catch (e: IOException) {
                // I/O failures are logged with their stack trace and shown as the server_error
                // string.
                Log.e("API", "Error: ${e.stackTraceToString()}")
                emit(DataResult.Failed(UiText.StringResource(R.string.server_error)))
            } catch (e: HttpException) {
                // The status code and HTTP message fill the http_error format arguments. This
                // catch must stay above the generic Exception catch, which would otherwise take
                // it.
                emit(DataResult.Failed(UiText.StringResource(R.string.http_error, e.code(), e.message())))
            } catch (e: Exception) {
                // Any other failure, including the JSON object cast, is logged and reported as
                // UnknownError.
                Log.e("API", "Error: ${e.stackTraceToString()}")
                emit(DataResult.Failed(UiText.UnknownError))
            }
        }
    }

    /**
     * Runs the same state sequence and status checks as retrieveDistributor on the approval call,
     * so a change to the check order or mapping in one method should be mirrored in the other.
     */
    override fun approveDistributor(request: DistributorApproveDistributorRequest): Flow<DataResult<DistributorApproveDistributorResponse>> {
        return flow {
            emit(DataResult.Loading())
            try {
                val result = api.approveDistributor(request)
                val rootResult = Gson().toJsonTree(result).asJsonObject

                if (rootResult.has("connection")) {
                    val connection = Gson().fromJson(rootResult["connection"], ResponseStatus::class.java)
                    if (connection.status != "YES") {
                        val message = if (connection.message.isNotBlank()) UiText.DynamicText(connection.message) else UiText.UnknownError
                        emit(DataResult.Failed(message))
                        return@flow
                    }
                }

                if (rootResult.has("session_status")) {
                    val sessionStatus = Gson().fromJson(rootResult["session_status"], ResponseStatus::class.java)
                    if (sessionStatus.status != "YES") {
                        val message = if (sessionStatus.message.isNotBlank()) UiText.DynamicText(sessionStatus.message) else UiText.UnknownError
                        emit(DataResult.AuthFailed(message))
                        return@flow
                    }
                }

                // Login status is checked last, so it decides the result only when the connection
                // and session blocks pass or are absent.
                if (rootResult.has("login_status")) {
                    val loginStatus = Gson().fromJson(rootResult["login_status"], ResponseStatus::class.java)
                    if (loginStatus.status != "YES") {
                        val message = if (loginStatus.message.isNotBlank()) UiText.DynamicText(loginStatus.message) else UiText.UnknownError
                        emit(DataResult.AuthFailed(message))
                        return@flow
                    }
                }

                emit(DataResult.Success(result))
            } catch (e: IOException) {
                Log.e("API", "Error: ${e.stackTraceToString()}")
                emit(DataResult.Failed(UiText.StringResource(R.string.server_error)))
            } catch (e: HttpException) {
                emit(DataResult.Failed(UiText.StringResource(R.string.http_error, e.code(), e.message())))
            } catch (e: Exception) {
                Log.e("API", "Error: ${e.stackTraceToString()}")
                emit(DataResult.Failed(UiText.UnknownError))
            }
        }
    }
}
