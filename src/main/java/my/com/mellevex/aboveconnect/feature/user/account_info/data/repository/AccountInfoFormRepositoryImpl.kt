/*
 * Wraps the account-info API call in a cold Flow that first emits Loading and then exactly one
 * result: Failed, AuthFailed or Success. The typed response is turned into a Gson JSON tree so
 * that optional status blocks can be checked by key. The checks run in order: connection, then
 * session_status, then login_status, and the first failing one decides the result. Network, HTTP
 * and any other exceptions become Failed with a UiText message.
 */
package my.com.mellevex.aboveconnect.feature.user.account_info.data.repository

import android.util.Log

import com.google.gson.Gson

import java.io.IOException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.user.account_info.data.dto.AccountInfoFormRequest
import my.com.mellevex.aboveconnect.feature.user.account_info.data.dto.AccountInfoFormResponse
import my.com.mellevex.aboveconnect.feature.user.account_info.data.remote.AccountInfoFormApi
import my.com.mellevex.aboveconnect.feature.user.account_info.domain.repository.AccountInfoFormRepository

import retrofit2.HttpException

class AccountInfoFormRepositoryImpl(
    private val api: AccountInfoFormApi
) : AccountInfoFormRepository {

    override fun accountInfo(request: AccountInfoFormRequest): Flow<DataResult<AccountInfoFormResponse>> {
        return flow {
            emit(DataResult.Loading())

            try {
                val response = api.accountInfo(request)

                // The tree lets the checks test for keys by name. If the response does not
                // serialize to a JSON object, asJsonObject throws, and the generic catch below
                // turns that into UnknownError.
                val jsonElement = Gson().toJsonTree(response).asJsonObject

                // Any status block whose status is not "YES" ends the flow with its message
                if (jsonElement.has("connection")) {
                    val connection = Gson().fromJson(jsonElement.get("connection"), ResponseStatus::class.java)
                    // A failed connection block maps to Failed, while the two session checks below
                    // map to AuthFailed. A blank message falls back to UnknownError.
                    if (connection.status != "YES") {
                        val text = if (connection.message.isNotBlank()) UiText.DynamicText(connection.message) else UiText.UnknownError
                        emit(DataResult.Failed(text))
                        return@flow
                    }
                }

                // This is reached only when connection is absent or reports YES.
                if (jsonElement.has("session_status")) {
                    val loggedIn = Gson().fromJson(jsonElement.get("session_status"), ResponseStatus::class.java)
                    if (loggedIn.status != "YES") {
                        val text = if (loggedIn.message.isNotBlank()) UiText.DynamicText(loggedIn.message) else UiText.UnknownError
                        emit(DataResult.AuthFailed(text))
                        return@flow
                    }
                }

                if (jsonElement.has("login_status")) {
                    val loginStatusCheck = Gson().fromJson(jsonElement.get("login_status"), ResponseStatus::class.java)
                    if (loginStatusCheck.status != "YES") {
                        val text = if (loginStatusCheck.message.isNotBlank()) UiText.DynamicText(loginStatusCheck.message) else UiText.UnknownError
                        emit(DataResult.AuthFailed(text))
                        return@flow
                    }
                }

                // Success carries the original typed response, not the JSON tree.
                emit(DataResult.Success(response))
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
