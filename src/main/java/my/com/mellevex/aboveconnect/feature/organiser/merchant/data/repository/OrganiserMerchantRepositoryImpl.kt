/*
 * Fetches the merchant list as a cold Flow that emits Loading and then a result. The response is
 * turned into a JSON tree so three optional status blocks can be checked in a fixed order:
 * connection, session_status, then login_status. The first block whose status is not "YES" ends
 * the flow, with Failed for connection or AuthFailed for the other two. If none fails, the
 * response is emitted as Success, and thrown exceptions each map to a Failed message.
 */
package my.com.mellevex.aboveconnect.feature.organiser.merchant.data.repository

import android.util.Log
import com.google.gson.Gson
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.organiser.merchant.data.dto.OrganiserMerchantRequest
import my.com.mellevex.aboveconnect.feature.organiser.merchant.data.dto.OrganiserMerchantResponse
import my.com.mellevex.aboveconnect.feature.organiser.merchant.data.remote.OrganiserMerchantApi
import my.com.mellevex.aboveconnect.feature.organiser.merchant.domain.repository.OrganiserMerchantRepository
import retrofit2.HttpException

class OrganiserMerchantRepositoryImpl(
    private val api: OrganiserMerchantApi
) : OrganiserMerchantRepository {

    /**
     * Nothing runs until the Flow is collected, and each collection repeats the request.
     */
    override fun retrieveMerchantList(request: OrganiserMerchantRequest): Flow<DataResult<OrganiserMerchantResponse>> = flow {
        emit(DataResult.Loading())
        try {
            val response = api.retrieveMerchantList(request)
            // Converting to a tree lets keys be tested by name, and a key absent from the response
            // skips its check rather than failing.
            val responseArrayList = Gson().toJsonTree(response).asJsonObject
            if (responseArrayList.has("connection")) {
                val connStatus = Gson().fromJson(responseArrayList["connection"], ResponseStatus::class.java)
                if (connStatus.status != "YES") {
                    // A blank server message falls back to the generic error, so status "NO" with
                    // message "" yields UnknownError.
                    emit(DataResult.Failed(if(connStatus.message.isNotBlank()) UiText.DynamicText(connStatus.message) else UiText.UnknownError))
                    return@flow
                }
            }
            if (responseArrayList.has("session_status")) {
                val sessionStatus = Gson().fromJson(responseArrayList["session_status"], ResponseStatus::class.java)
                if (sessionStatus.status != "YES") {
                    // Session and login failures use AuthFailed, so callers can tell them apart
                    // from connection failures.
                    emit(DataResult.AuthFailed(if(sessionStatus.message.isNotBlank()) UiText.DynamicText(sessionStatus.message) else UiText.UnknownError))
                    return@flow
                }
            }
            if (responseArrayList.has("login_status")) {
                val loginStatus = Gson().fromJson(responseArrayList["login_status"], ResponseStatus::class.java)
                if (loginStatus.status != "YES") {
                    emit(DataResult.AuthFailed(if(loginStatus.message.isNotBlank()) UiText.DynamicText(loginStatus.message) else UiText.UnknownError))
                    return@flow
                }
            }
            emit(DataResult.Success(response))
        } catch(e: IOException) {
            Log.e("API", "Error: ${e.stackTraceToString()}")
            emit(DataResult.Failed(UiText.StringResource(R.string.server_error)))
        } catch (e: HttpException) {
            // HttpException is not an IOException, so it reaches this branch, and its status code
            // and message fill the http_error string.
            emit(DataResult.Failed(UiText.StringResource(R.string.http_error, e.code(), e.message())))
        } catch (e: Exception) {
            // Anything not matched above ends here, including Gson errors from a response that is
            // not a JSON object.
            Log.e("API", "Error: ${e.stackTraceToString()}")
            emit(DataResult.Failed(UiText.UnknownError))
        }
    }

}
