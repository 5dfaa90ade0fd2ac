/*
 * Fetches an organiser's transaction history through the API and reports progress as a cold Flow
 * of DataResult values. Each collection emits Loading, then one outcome: Failed, AuthFailed or
 * Success. Up to three optional status blocks in the response are checked in a fixed order, and
 * the first whose status is not "YES" decides the outcome.
 */
package my.com.mellevex.aboveconnect.feature.organiser.transaction_history.data.repository

import android.util.Log

import com.google.gson.Gson

import java.io.IOException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.organiser.transaction_history.data.dto.OrganiserTransactionHistoryRequest
import my.com.mellevex.aboveconnect.feature.organiser.transaction_history.data.dto.OrganiserTransactionHistoryResponse
import my.com.mellevex.aboveconnect.feature.organiser.transaction_history.data.remote.OrganiserTransactionHistoryApi
import my.com.mellevex.aboveconnect.feature.organiser.transaction_history.domain.repository.OrganiserTransactionHistoryRepository

import retrofit2.HttpException

class OrganiserTransactionHistoryRepositoryImpl(private val api: OrganiserTransactionHistoryApi) :
    OrganiserTransactionHistoryRepository {

    override fun retrieveTransactionHistory(request: OrganiserTransactionHistoryRequest): Flow<DataResult<OrganiserTransactionHistoryResponse>> =
        flow {
            emit(DataResult.Loading())
            try {
                val response = api.viewTransactionHistory(request)
                // The typed response is turned back into a JSON tree so status keys can be looked
                // up by name; Gson leaves out null fields by default, so a null block counts as
                // absent.
                val responseJson = Gson().toJsonTree(response).asJsonObject
                if (responseJson.has("connection")) {
                    val result = Gson().fromJson(
                        responseJson.get("connection"),
                        ResponseStatus::class.java
                    )
                    // Any status other than exactly "YES" fails, and a blank message falls back to
                    // the generic unknown error.
                    if (result.status != "YES") {
                        val error = if (result.message.isNotBlank())
                            UiText.DynamicText(result.message)
                        else
                            UiText.UnknownError
                        emit(DataResult.Failed(error))
                        return@flow
                    }
                }

                // Session and login failures emit AuthFailed instead of Failed. For example,
                // connection "YES" plus session_status "NO" with an empty message gives
                // AuthFailed(UnknownError), and login_status is never read.
                if (responseJson.has("session_status")) {
                    val result = Gson().fromJson(
                        responseJson.get("session_status"),
                        ResponseStatus::class.java
                    )
                    if (result.status != "YES") {
                        val error = if (result.message.isNotBlank())
                            UiText.DynamicText(result.message)
                        else
                            UiText.UnknownError
                        emit(DataResult.AuthFailed(error))
                        return@flow
                    }
                }

                if (responseJson.has("login_status")) {
                    val result = Gson().fromJson(
                        responseJson.get("login_status"),
                        ResponseStatus::class.java
                    )
                    if (result.status != "YES") {
                        val error = if (result.message.isNotBlank())
                            UiText.DynamicText(result.message)
                        else
                            UiText.UnknownError
                        emit(DataResult.AuthFailed(error))

                        return@flow
                    }
                }
                // Reached only when every status block present is "YES"; a response with none of
                // the three keys also succeeds.
                emit(DataResult.Success(data = response))
            } catch (e: IOException) {
                Log.e("API", "Error: " + e.stackTraceToString())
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
                Log.e("API", "Error: " + e.stackTraceToString())
                emit(DataResult.Failed(UiText.UnknownError))
            }
        }

}
