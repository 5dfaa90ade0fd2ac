/*
 * Wraps the merchant-join API call in a cold Flow that emits Loading first and then an outcome;
 * nothing runs until the flow is collected. The response is turned into a JSON tree, and up to
 * three optional status blocks are checked in a fixed order: connection, then session, then login.
 * A failed connection block yields Failed, while a failed session or login block yields
 * AuthFailed. The raw response is emitted as Success only when every block that is present reads
 * "YES". Network, HTTP and other exceptions are mapped to Failed with a matching UiText.
 */
package my.com.mellevex.aboveconnect.feature.user.event.merchant.data.repository

import android.util.Log

import com.google.gson.Gson

import java.io.IOException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.user.event.merchant.data.dto.JoinAsMerchantRequest
import my.com.mellevex.aboveconnect.feature.user.event.merchant.data.dto.JoinAsMerchantResponse
import my.com.mellevex.aboveconnect.feature.user.event.merchant.data.remote.JoinAsMerchantApi
import my.com.mellevex.aboveconnect.feature.user.event.merchant.domain.repository.JoinAsMerchantRepository

import retrofit2.HttpException

class JoinAsMerchantRepositoryImpl(private val api: JoinAsMerchantApi): JoinAsMerchantRepository {
    override fun joinAsMerchant(request: JoinAsMerchantRequest): Flow<DataResult<JoinAsMerchantResponse>> {
        val tag = "API"
        return flow {
            emit(DataResult.Loading())
            try {
                val response = api.joinAsMerchant(request)

                // Converting the typed response back to a tree lets the code test for keys by
                // name, and a key that is absent simply skips its check.
                val jsonObject = Gson().toJsonTree(response).asJsonObject

                if (jsonObject.has("connection")) {
                    val connObj =
                        Gson().fromJson(jsonObject["connection"], ResponseStatus::class.java)
                    // Any status other than exactly "YES" counts as failure, so "yes" or an empty
                    // status fails too; a blank message falls back to UnknownError.
                    if (connObj.status != "YES") {
                        emit(DataResult.Failed(
                            if (connObj.message.isNotBlank())
                                UiText.DynamicText(connObj.message)
                            else
                                UiText.UnknownError
                        ))
                        // Ends the flow here, so the later checks and the Success emission never
                        // run after a failure.
                        return@flow
                    }
                }
                if (jsonObject.has("session_status")) {
                    val sessionObj =
                        Gson().fromJson(jsonObject["session_status"], ResponseStatus::class.java)
                    if (sessionObj.status != "YES") {
                        // Session failures use AuthFailed instead of Failed, so collectors can
                        // handle them as an authentication problem.
                        emit(DataResult.AuthFailed(
                            if (sessionObj.message.isNotBlank())
                                UiText.DynamicText(sessionObj.message)
                            else
                                UiText.UnknownError
                        ))
                        return@flow
                    }
                }
                if (jsonObject.has("login_status")) {
                    val sessionObj =
                        Gson().fromJson(jsonObject["login_status"], ResponseStatus::class.java)
                    if (sessionObj.status != "YES") {
                        emit(DataResult.AuthFailed(
                            if (sessionObj.message.isNotBlank())
                                UiText.DynamicText(sessionObj.message)
                            else
                                UiText.UnknownError
                        ))
                        return@flow
                    }
                }
                emit(DataResult.Success(response))
            } catch (e: IOException) {
                Log.e(tag, "Error: ${e.stackTraceToString()}")
                emit(DataResult.Failed(UiText.StringResource(R.string.server_error)))
            } catch (e: HttpException) {
                // The HTTP status code and message fill the format arguments of the http_error
                // string.
                emit(DataResult.Failed(UiText.StringResource(R.string.http_error, e.code(), e.message())))
            } catch (e: Exception) {
                // Listed last so the more specific IOException and HttpException handlers above
                // take precedence.
                Log.e(tag, "Error: ${e.stackTraceToString()}")
                emit(DataResult.Failed(UiText.UnknownError))
            }
        }
    }
}
