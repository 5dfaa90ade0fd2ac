/*
 * Fetches distributor transaction history as a Flow of DataResult that emits Loading first and
 * then one final result. The API response is turned back into a Gson JSON tree so that three
 * optional status blocks can be checked in order: connection, session_status and login_status. The
 * first block whose status is not "YES" ends the flow. A connection failure gives Failed, while a
 * session or login failure gives AuthFailed, so callers can tell auth problems apart. Exceptions
 * are turned into Failed results by the catch operator.
 */
package my.com.mellevex.aboveconnect.feature.distributor.history.data.repository

import android.util.Log

import com.google.gson.Gson

import java.io.IOException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.distributor.history.data.dto.DistributorHistoryRequest
import my.com.mellevex.aboveconnect.feature.distributor.history.data.dto.DistributorHistoryResponse
import my.com.mellevex.aboveconnect.feature.distributor.history.data.remote.DistributorHistoryApi
import my.com.mellevex.aboveconnect.feature.distributor.history.domain.repository.DistributorHistoryRepository

import retrofit2.HttpException

class DistributorHistoryRepositoryImpl(
    private val api: DistributorHistoryApi
): DistributorHistoryRepository {
    override fun retrieveTransactionHistory(
        request: DistributorHistoryRequest
    ): Flow<DataResult<DistributorHistoryResponse>> = flow {
        emit(DataResult.Loading())
        run {
            // The call runs each time the flow is collected, and any exception it throws goes to
            // catch below, after Loading was already emitted.
            val response = api.viewTransactionHistory(request)
            // Each optional status block must report "YES"; otherwise its message is surfaced as an error
            val jsonObject = Gson().toJsonTree(response).asJsonObject
            // Gson leaves null fields out of the tree by default, so a missing or null block is
            // skipped rather than treated as a failure.
            if (jsonObject.has("connection")) {
                val connectionResponse = Gson().fromJson(jsonObject.get("connection"), ResponseStatus:: class.java)
                if (connectionResponse.status != "YES") {
                    // A blank message falls back to the generic error. For example, status "NO"
                    // with message "" emits Failed(UnknownError).
                    val errorMessage = if (connectionResponse.message.isNotBlank()) {
                        UiText.DynamicText(connectionResponse.message)
                    } else {
                        UiText.UnknownError
                    }
                    emit(DataResult.Failed(errorMessage))
                    // Returning ends the builder, so Success is never emitted after a failure.
                    return@flow
                }
            }
            if (jsonObject.has("session_status")) {
                val sessionStatus = Gson().fromJson(jsonObject.get("session_status"), ResponseStatus:: class.java)
                if (sessionStatus.status != "YES") {
                    val errorMessage = if (sessionStatus.message.isNotBlank()) {
                        UiText.DynamicText(sessionStatus.message)
                    } else {
                        UiText.UnknownError
                    }
                    emit(DataResult.AuthFailed(errorMessage))
                    return@flow
                }
            }
            if (jsonObject.has("login_status")) {
                val loginStatus = Gson().fromJson(jsonObject.get("login_status"), ResponseStatus:: class.java)
                if (loginStatus.status != "YES") {
                    val errorMessage = if (loginStatus.message.isNotBlank()) {
                        UiText.DynamicText(loginStatus.message)
                    } else {
                        UiText.UnknownError
                    }
                    emit(DataResult.AuthFailed(errorMessage))
                    return@flow
                }
            }
            // Reached only when every block present reports "YES", or when none is present.
            emit(DataResult.Success(response))
        }
    }.catch { e ->
        when (e) {
            is IOException -> {
                Log.e("API", "Error: ${e.stackTraceToString()}")
                // The IOException branch must come before the general Exception branch, or network
                // errors would end up as UnknownError.
                emit(DataResult.Failed(UiText.StringResource(R.string.server_error)))
            }
            is HttpException -> {
                // The HTTP status code and message are passed as format arguments to the string
                // resource.
                emit(DataResult.Failed(UiText.StringResource(R.string.http_error, e.code(), e.message())))
            }
            is Exception -> {
                // Other Exceptions become UnknownError. Throwables that are not Exceptions reach
                // the else branch and are rethrown.
                Log.e("API", "Error: ${e.stackTraceToString()}")
                emit(DataResult.Failed(UiText.UnknownError))
            }
            else -> throw e
        }
    }
}
