/*
 * Turns one distributor-join call into a flow of results that emits Loading first and then exactly
 * one outcome. The repository calls JoinAsDistributorApi, then converts the response back to JSON
 * with Gson so it can inspect embedded status objects in a fixed order. A connection status other
 * than "YES" becomes Failed, and a session or login status other than "YES" becomes AuthFailed.
 * Network, HTTP and other exceptions become Failed, each with a UI text.
 */
package my.com.mellevex.aboveconnect.feature.user.event.distributor.data.repository

import android.util.Log

import com.google.gson.Gson

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.user.event.distributor.data.dto.JoinAsDistributorRequest
import my.com.mellevex.aboveconnect.feature.user.event.distributor.data.dto.JoinAsDistributorResponse
import my.com.mellevex.aboveconnect.feature.user.event.distributor.data.remote.JoinAsDistributorApi
import my.com.mellevex.aboveconnect.feature.user.event.distributor.domain.repository.JoinAsDistributorRepository

import retrofit2.HttpException

import java.io.IOException

class JoinAsDistributorRepositoryImpl(
    private val api: JoinAsDistributorApi
) : JoinAsDistributorRepository {
    override fun joinAsDistributor(request: JoinAsDistributorRequest): Flow<DataResult<JoinAsDistributorResponse>>
    = flow {
        // Emitted before any network work, so collectors can show progress even when the call
        // fails at once.
        emit(DataResult.Loading())
        try {
            val response = api.joinAsDistributor(request)
            // The server reports failures through status objects embedded in the response body
            val json = Gson().toJsonTree(response).asJsonObject
            // The checks run in order: connection, then session, then login. The first status that
            // is not "YES" ends the flow, so a response with a failing connection never reports an
            // auth failure. A missing key skips that check.
            if (json.has("connection")) {
                val status = Gson().fromJson(json.get("connection"), ResponseStatus::class.java)
                if (status.status != "YES") {
                    // A blank message falls back to UiText.UnknownError, for example status "NO"
                    // with message "  ".
                    val text = if (!status.message.isBlank()) UiText.DynamicText(status.message) else UiText.UnknownError
                    emit(DataResult.Failed(text))
                    return@flow
                }
            }
            if (json.has("session_status")) {
                val status = Gson().fromJson(json.get("session_status"), ResponseStatus::class.java)
                if (status.status != "YES") {
                    val text = if (!status.message.isBlank()) UiText.DynamicText(status.message) else UiText.UnknownError
                    emit(DataResult.AuthFailed(text))
                    return@flow
                }
            }
            if (json.has("login_status")) {
                val status = Gson().fromJson(json.get("login_status"), ResponseStatus::class.java)
                if (status.status != "YES") {
                    val text = if (!status.message.isBlank()) UiText.DynamicText(status.message) else UiText.UnknownError
                    emit(DataResult.AuthFailed(text))
                    return@flow
                }
            }
            // Reached only when every status that is present reads "YES", or when none of the
            // three keys exists.
            emit(DataResult.Success(response))
        } catch (e: IOException) {
            Log.e("API", "Error: ${e.stackTraceToString()}")
            emit(DataResult.Failed(UiText.StringResource(R.string.server_error)))
        } catch (e: HttpException) {
            // The HTTP code and message fill the arguments of the http_error string.
            emit(DataResult.Failed(UiText.StringResource(R.string.http_error, e.code(), e.message())))
        } catch (e: Exception) {
            Log.e("API", "Error: ${e.stackTraceToString()}")
            emit(DataResult.Failed(UiText.UnknownError))
        }
    }
}
