/*
 * Fetches merchant QR code info from the API as a cold flow that emits Loading and then one final
 * result each time it is collected. The response is turned back into a JSON tree so that up to
 * three status blocks can be checked in a fixed order: connection, session_status, then
 * login_status. A failing connection gives Failed, while a failing session or login status gives
 * AuthFailed. Network, HTTP and other exceptions are each turned into Failed with their own
 * message.
 */
package my.com.mellevex.aboveconnect.feature.merchant.qr_code.data.repository

import android.util.Log
import com.google.gson.Gson
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.merchant.qr_code.data.dto.MerchantQRCodeRequest
import my.com.mellevex.aboveconnect.feature.merchant.qr_code.data.dto.MerchantQRCodeResponse
import my.com.mellevex.aboveconnect.feature.merchant.qr_code.data.remote.MerchantQRCodeApi
import my.com.mellevex.aboveconnect.feature.merchant.qr_code.domain.repository.MerchantQRCodeRepository
import retrofit2.HttpException

class MerchantQRCodeRepositoryImpl(
    private val api: MerchantQRCodeApi
) : MerchantQRCodeRepository {

    override fun merchantInfo(request: MerchantQRCodeRequest): Flow<DataResult<MerchantQRCodeResponse>> {
        return flow {
            emit(DataResult.Loading())
            try {
                val response = api.merchantInfo(request)
                // Reading the response as a tree lets the code check which status keys are present
                // without relying on the fields of MerchantQRCodeResponse.
                val payload = Gson().toJsonTree(response).asJsonObject

                // Any status block other than "YES" ends the request with a failure
                if (payload.has("connection")) {
                    val connection = Gson().fromJson(payload.get("connection"), ResponseStatus::class.java)
                    if (connection.status != "YES") {
                        // A blank message falls back to the generic text, so status "NO" with
                        // message "" gives UnknownError.
                        val asText = if (connection.message.isNotBlank()) UiText.DynamicText(connection.message) else UiText.UnknownError
                        emit(DataResult.Failed(asText))
                        return@flow
                    }
                }

                // This runs only after connection passed or was absent, and a failure here is
                // reported as AuthFailed rather than Failed so callers can tell it apart.
                if (payload.has("session_status")) {
                    val sessionStatus = Gson().fromJson(payload.get("session_status"), ResponseStatus::class.java)
                    if (sessionStatus.status != "YES") {
                        val asText = if (sessionStatus.message.isNotBlank()) UiText.DynamicText(sessionStatus.message) else UiText.UnknownError
                        emit(DataResult.AuthFailed(asText))
                        return@flow
                    }
                }

                // A response without login_status counts as success once the earlier blocks passed
                // or were absent.
                if (!payload.has("login_status")) {
                    emit(DataResult.Success(response))
                    return@flow
                }

                val loginStatus = Gson().fromJson(payload.get("login_status"), ResponseStatus::class.java)

                if (loginStatus.status == "YES") {
                    emit(DataResult.Success(response))
                } else {
                    val responseText = if (loginStatus.message.isNotBlank()) UiText.DynamicText(loginStatus.message) else UiText.UnknownError
                    emit(DataResult.AuthFailed(responseText))
                }
            } catch (e: IOException) {
                Log.e("API", "Error: " + e.stackTraceToString())
                emit(DataResult.Failed(UiText.StringResource(R.string.server_error)))
            } catch (e: HttpException) {
                // This catch comes before the generic Exception catch so that the HTTP code and
                // message reach the error text.
                emit(DataResult.Failed(UiText.StringResource(R.string.http_error, e.code(), e.message())))
            } catch (e: Exception) {
                Log.e("API", "Error: " + e.stackTraceToString())
                emit(DataResult.Failed(UiText.UnknownError))
            }
        }
    }
}
