package my.com.mellevex.aboveconnect.feature.merchant.history.data.repository

import android.util.Log
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.merchant.history.data.dto.MerchantHistoryRequest
import my.com.mellevex.aboveconnect.feature.merchant.history.data.dto.MerchantHistoryResponse
import my.com.mellevex.aboveconnect.feature.merchant.history.data.remote.MerchantHistoryApi
import my.com.mellevex.aboveconnect.feature.merchant.history.domain.repository.MerchantHistoryRepository
import retrofit2.HttpException
import java.io.IOException

/***
 * Implementation of MerchantHistoryRepository for handling merchant history data.
 *
 * Features:
 * - Error handling with user-friendly messages
 * - Authentication failure detection from JSON response
 * - DataResult wrapping for state management
 */
class MerchantHistoryRepositoryImpl(
    private val api: MerchantHistoryApi
) : MerchantHistoryRepository {
    /**
     * Retrieves sales history for a merchant.
     *
     * Possible emissions:
     * 1. Loading: Request in progress
     * 2. Success: Sales data retrieved successfully
     * 3. Failed: Network error, HTTP error, failed connection status or unknown error
     * 4. AuthFailed: Authentication failure detected in JSON response (session_status or login_status)
     *
     * @param request Request sent to the sales history endpoint
     * @return Flow emitting DataResult wrapping merchant history data
     */
    override fun retrieveSales(
        request: MerchantHistoryRequest
    ): Flow<DataResult<MerchantHistoryResponse>> = flow {
        // Loading is emitted before the network call, so collectors see it even when the call
        // throws; one result then follows.
        emit(DataResult.Loading())
        try {
            // Get sales history data from api
            val response = api.viewSales(request)

            // Convert new data to JsonObject for validation check
            val jsonObject = Gson().toJsonTree(response).asJsonObject

            // Check connection status
            if (jsonObject.has("connection")) {
                // The response is re-read as a JSON tree so the optional status blocks can be
                // checked. An absent block counts as passing. Connection is checked before session
                // and login, so its failure is reported as Failed, not AuthFailed.
                val connectionStatus = Gson().fromJson(
                    jsonObject.get("connection"), ResponseStatus::class.java
                )
                // Only the exact string "YES" passes; "yes", null or any other value fails. A
                // blank message falls back to UnknownError.
                if (connectionStatus.status != "YES") {
                    emit(
                        DataResult.Failed(
                            message = connectionStatus.message.takeIf { it.isNotBlank() }
                                ?.let { UiText.DynamicText(it) }
                                ?: UiText.UnknownError
                        )
                    )
                    // Ends the flow so no later check runs and Success is never emitted.
                    return@flow
                }
            }

            // Check session status
            if (jsonObject.has("session_status")) {
                val sessionStatus = Gson().fromJson(
                    jsonObject.get("session_status"), ResponseStatus::class.java
                )
                // Unlike the connection check, a session failure maps to AuthFailed.
                if (sessionStatus.status != "YES") {
                    emit(
                        DataResult.AuthFailed(
                            message = sessionStatus.message.takeIf { it.isNotBlank() }
                                ?.let { UiText.DynamicText(it) }
                                ?: UiText.UnknownError
                        )
                    )
                    return@flow
                }
            }

            // Check login status
            if (jsonObject.has("login_status")) {
                val loginStatus = Gson().fromJson(
                    jsonObject.get("login_status"), ResponseStatus::class.java
                )
                // Checked last; a failing connection or session block has already ended the flow.
                if (loginStatus.status != "YES") {
                    emit(
                        DataResult.AuthFailed(
                            message = loginStatus.message.takeIf { it.isNotBlank() }
                                ?.let { UiText.DynamicText(it) }
                                ?: UiText.UnknownError
                        )
                    )
                    return@flow
                }
            }

            // Everything is fine, emit success
            emit(
                DataResult.Success(response)
            )
        } catch (e: IOException) {
            // Network and I/O failures map to the generic server_error text.
            Log.e("API", "Error: ${e.stackTraceToString()}")
            emit(
                DataResult.Failed(
                    message = UiText.StringResource(R.string.server_error)
                )
            )
        } catch (e: HttpException) {
            // The message carries the HTTP status code, e.g. 404, and the exception message.
            emit(
                DataResult.Failed(
                    message = UiText.StringResource(R.string.http_error, e.code(), e.message())
                )
            )
        } catch (ex: Exception) {
            // Anything else, such as a response that does not form a JSON object or a block that
            // does not parse into ResponseStatus, becomes UnknownError.
            Log.e("API", "Error: ${ex.stackTraceToString()}")
            emit(
                DataResult.Failed(
                    message = UiText.UnknownError
                )
            )
        }
    }
}
