/*
 * Wraps the two distributor token API calls, balance lookup and transfer, in cold flows that
 * report progress and outcome as DataResult values. Each flow emits Loading, calls the API, then
 * turns the typed response into a Gson JSON tree so it can look for status objects under the keys
 * connection, session_status and login_status. The first status whose value is not exactly "YES"
 * ends the flow with a failure; otherwise the response is emitted as Success. Exceptions thrown
 * along the way become Failed results instead of reaching the collector.
 */
package my.com.mellevex.aboveconnect.feature.distributor.transfer_token.data.repository

import android.util.Log

import com.google.gson.Gson

import java.io.IOException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.distributor.transfer_token.data.dto.DistributorTokenBalanceRequest
import my.com.mellevex.aboveconnect.feature.distributor.transfer_token.data.dto.DistributorTokenBalanceResponse
import my.com.mellevex.aboveconnect.feature.distributor.transfer_token.data.dto.DistributorTransferTokenRequest
import my.com.mellevex.aboveconnect.feature.distributor.transfer_token.data.dto.DistributorTransferTokenResponse
import my.com.mellevex.aboveconnect.feature.distributor.transfer_token.data.remote.DistributorTransferTokenApi
import my.com.mellevex.aboveconnect.feature.distributor.transfer_token.domain.repository.DistributorTransferTokenRepository

import retrofit2.HttpException

/**
 * The only state is the injected api; nothing is cached, so each collection of a returned flow
 * makes a fresh request.
 */
class DistributorTransferTokenRepositoryImpl (
    private val api : DistributorTransferTokenApi
) : DistributorTransferTokenRepository {
    /**
     * Emits Loading first, then one outcome: Success, Failed or AuthFailed.
     */
    override fun retrieveTokenBalance(request: DistributorTokenBalanceRequest): Flow<DataResult<DistributorTokenBalanceResponse>> {
        return flow {
            emit(DataResult.Loading())
            try {
                // Runs again on every collection of this flow; exceptions from the call are
                // handled by the catch blocks below.
                val response = api.viewTokenBalance(request)

                // Check the 'connection' key for status
                val jsonObject = Gson().toJsonTree(response).asJsonObject

                // Check if 'connection' exists, otherwise skip
                if (jsonObject.has("connection")) {
                    // Gson leaves null fields out of the tree by default, so a response whose
                    // connection object is null skips this check rather than failing.
                    val connection = Gson().fromJson(
                        jsonObject.get("connection"),
                        ResponseStatus::class.java
                    )
                    // The match is exact and case-sensitive. For example
                    // {"status":"NO","message":""} gives Failed(UnknownError), while message
                    // "Server busy" gives Failed carrying that text.
                    if (connection.status != "YES") {
                        val errorMessage =
                            if (connection.message.isNotBlank()) UiText.DynamicText(connection.message) else UiText.UnknownError
                        // Reported as Failed, not AuthFailed, so the caller handles it as an
                        // ordinary error rather than an ended session.
                        emit(DataResult.Failed(errorMessage))
                        // Leaves the flow block, so the later checks and the Success emission
                        // never run.
                        return@flow
                    }
                }

                // Check if 'session_status' exists and is not "YES"
                if (jsonObject.has("session_status")) {
                    val sessionStatus = Gson().fromJson(
                        jsonObject.get("session_status"),
                        ResponseStatus::class.java
                    )
                    // Reached only after connection passed, so a response failing both reports the
                    // connection message.
                    if (sessionStatus.status != "YES") {
                        val authErrorMessage =
                            if (sessionStatus.message.isNotBlank()) UiText.DynamicText(sessionStatus.message) else UiText.UnknownError
                        emit(DataResult.AuthFailed(authErrorMessage))
                        return@flow
                    }
                }

                // Check if 'login_status' exists and is not "YES"
                if (jsonObject.has("login_status")) {
                    val loginStatus = Gson().fromJson(
                        jsonObject.get("login_status"),
                        ResponseStatus::class.java
                    )
                    // Last gate; both this and session_status map to AuthFailed, so callers cannot
                    // tell them apart by result type.
                    if (loginStatus.status != "YES") {
                        val loginErrorMessage =
                            if (loginStatus.message.isNotBlank()) UiText.DynamicText(loginStatus.message) else UiText.UnknownError
                        emit(DataResult.AuthFailed(loginErrorMessage))
                        return@flow
                    }
                }


                // Emit success if all statuses are valid or if they don't exist
                emit(DataResult.Success(response))

            } catch (e: IOException) {
                // The full stack trace is logged under the tag API, but the user sees only the
                // generic server_error text.
                Log.e("API", "Error: ${e.stackTraceToString()}")
                emit(DataResult.Failed(UiText.StringResource(R.string.server_error)))
            } catch (e: HttpException) {
                // The HTTP code and message are passed as format arguments to http_error; this
                // branch writes no log.
                emit(
                    DataResult.Failed(
                        UiText.StringResource(
                            R.string.http_error,
                            e.code(), e.message()
                        )
                    )
                )
            } catch (e: Exception) {
                // Catches everything else, including a response that does not serialize to a JSON
                // object, since asJsonObject then throws.
                Log.e("API", "Error: ${e.stackTraceToString()}")
                emit(DataResult.Failed(UiText.UnknownError))
            }
        }
    }

    /**
     * Same pipeline as retrieveTokenBalance with the transfer DTOs; a change to the status rules
     * has to be made in both methods.
     */
    override fun transferToken(request: DistributorTransferTokenRequest): Flow<DataResult<DistributorTransferTokenResponse>> {
        return flow {
            emit(DataResult.Loading())
            try {
                // Collecting the returned flow twice sends the transfer request twice.
                val response = api.transferToken(request)

                // Check the 'connection' key for status
                val jsonObject = Gson().toJsonTree(response).asJsonObject

                // Check if 'connection' exists, otherwise skip
                if (jsonObject.has("connection")) {
                    val connection = Gson().fromJson(
                        jsonObject.get("connection"),
                        ResponseStatus::class.java
                    )
                    // As in the balance call, only the exact string "YES" passes.
                    if (connection.status != "YES") {
                        val errorMessage =
                            if (connection.message.isNotBlank()) UiText.DynamicText(connection.message) else UiText.UnknownError
                        emit(DataResult.Failed(errorMessage))
                        return@flow
                    }
                }

                // Check if 'session_status' exists and is not "YES"
                if (jsonObject.has("session_status")) {
                    val sessionStatus = Gson().fromJson(
                        jsonObject.get("session_status"),
                        ResponseStatus::class.java
                    )
                    if (sessionStatus.status != "YES") {
                        val authErrorMessage =
                            if (sessionStatus.message.isNotBlank()) UiText.DynamicText(sessionStatus.message) else UiText.UnknownError
                        emit(DataResult.AuthFailed(authErrorMessage))
                        return@flow
                    }
                }

                // Check if 'login_status' exists and is not "YES"
                if (jsonObject.has("login_status")) {
                    val loginStatus = Gson().fromJson(
                        jsonObject.get("login_status"),
                        ResponseStatus::class.java
                    )
                    if (loginStatus.status != "YES") {
                        val loginErrorMessage =
                            if (loginStatus.message.isNotBlank()) UiText.DynamicText(loginStatus.message) else UiText.UnknownError
                        // Same AuthFailed mapping as session_status above.
                        emit(DataResult.AuthFailed(loginErrorMessage))
                        return@flow
                    }
                }


                // Emit success if all statuses are valid or if they don't exist
                emit(DataResult.Success(response))

            } catch (e: IOException) {
                Log.e("API", "Error: ${e.stackTraceToString()}")
                // Network failures are logged and shown as the generic server_error string.
                emit(DataResult.Failed(UiText.StringResource(R.string.server_error)))
            } catch (e: HttpException) {
                emit(
                    DataResult.Failed(
                        UiText.StringResource(
                            R.string.http_error,
                            e.code(), e.message()
                        )
                    )
                )
            } catch (e: Exception) {
                Log.e("API", "Error: ${e.stackTraceToString()}")
                // Any other exception is logged and yields UnknownError.
                emit(DataResult.Failed(UiText.UnknownError))
            }
        }
    }

}
