/*
 * Wraps the add-merchant API call in a flow that emits Loading, then calls the API and turns the
 * response into a JSON tree to read its "connection", "session_status" and "login_status" objects
 * in that order. The first of these whose status is not "YES" ends the flow with a failure. If
 * none fails, the flow emits Success with the response. Exceptions thrown before a result is
 * emitted become Failed results instead of reaching the collector.
 */
package my.com.mellevex.aboveconnect.feature.organiser.add_merchant.data.repository

import android.util.Log

import com.google.gson.Gson

import java.io.IOException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.organiser.add_merchant.data.dto.OrganiserAddMerchantRequest
import my.com.mellevex.aboveconnect.feature.organiser.add_merchant.data.dto.OrganiserAddMerchantResponse
import my.com.mellevex.aboveconnect.feature.organiser.add_merchant.data.remote.OrganiserAddMerchantApi
import my.com.mellevex.aboveconnect.feature.organiser.add_merchant.domain.repository.OrganiserAddMerchantRepository

import retrofit2.HttpException

class OrganiserAddMerchantRepositoryImpl(
    private val api: OrganiserAddMerchantApi
) : OrganiserAddMerchantRepository {
    
    override fun addMerchant(request: OrganiserAddMerchantRequest): Flow<DataResult<OrganiserAddMerchantResponse>> {
        return flow {
            emit(DataResult.Loading())
            // Set just before each final emit, so an exception thrown back out of emit by the
            // collector is rethrown rather than caught and followed by a second emission, which
            // flow does not allow.
            var emitting = false
            
            try {
                val response = api.addMerchant(request)
                
                // Convert to JsonObject to inspect top-level keys including connection/login/session status
                val jsonObject = Gson().toJsonTree(response).asJsonObject
                
                // Check connection status
                if (jsonObject.has("connection")) {
                    // A connection failure maps to Failed, while the session and login failures
                    // below map to AuthFailed.
                    val connectionStatus = Gson().fromJson(jsonObject.get("connection"), ResponseStatus::class.java)
                    if (connectionStatus.status != "YES") {
                        // Blank text falls back to a generic error: status "NO" with message ""
                        // yields UnknownError, but message "Offline" yields that text.
                        val msg = if (connectionStatus.message.isNotBlank()) {
                            UiText.DynamicText(connectionStatus.message)
                        } else {
                            UiText.UnknownError
                        }
                        emitting = true
                        emit(DataResult.Failed(msg))
                        return@flow
                    }
                }
                
                // Check session status
                if (jsonObject.has("session_status")) {
                    // Checked before login, so a response failing both reports only the session
                    // message.
                    val sessionStatus = Gson().fromJson(jsonObject.get("session_status"), ResponseStatus::class.java)
                    if (sessionStatus.status != "YES") {
                        val msg = if (sessionStatus.message.isNotBlank()) {
                            UiText.DynamicText(sessionStatus.message)
                        } else {
                            UiText.UnknownError
                        }
                        emitting = true
                        emit(DataResult.AuthFailed(msg))
                        return@flow
                    }
                }
                
                // Check login status
                if (jsonObject.has("login_status")) {
                    // Reached only when connection and session are absent or "YES".
                    val loginStatus = Gson().fromJson(jsonObject.get("login_status"), ResponseStatus::class.java)
                    if (loginStatus.status != "YES") {
                        val msg = if (loginStatus.message.isNotBlank()) {
                            UiText.DynamicText(loginStatus.message)
                        } else {
                            UiText.UnknownError
                        }
                        emitting = true
                        emit(DataResult.AuthFailed(msg))
                        return@flow
                    }
                }
                
                // Success - no status object reported a failure
                emitting = true
                emit(DataResult.Success(response))
                
            } catch (e: IOException) {
                // IOException covers transport failures raised inside the API call; it is logged
                // and shown as the server_error string.
                if (emitting) throw e
                Log.e("API", "Error: ${e.stackTraceToString()}")
                emit(DataResult.Failed(UiText.StringResource(R.string.server_error)))
            } catch (e: HttpException) {
                if (emitting) throw e
                // The HTTP status code and message fill the http_error string, for example 404
                // with "Not Found".
                emit(DataResult.Failed(UiText.StringResource(R.string.http_error, e.code(), e.message())))
            } catch (e: Exception) {
                // Any other exception, including a JSON read error from the status checks, becomes
                // UnknownError.
                if (emitting) throw e
                Log.e("API", "Error: ${e.stackTraceToString()}")
                emit(DataResult.Failed(UiText.UnknownError))
            }
        }
    }
}
