/*
 * Wraps the general profile call in a cold flow that emits Loading first and then exactly one
 * outcome. The typed reply is turned back into a JSON tree so that each status block can be read
 * by key. The blocks are checked in the order connection, session_status, login_status. The first
 * block whose status is not YES ends the flow with a failure. Network, HTTP and any other
 * exceptions are turned into Failed with a matching message, and Success is emitted only after
 * every check passes.
 */
package my.com.mellevex.aboveconnect.feature.splash.data.repository

import android.util.Log
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.splash.data.dto.GeneralProfileResponse
import my.com.mellevex.aboveconnect.feature.splash.data.remote.GeneralProfileApi
import my.com.mellevex.aboveconnect.feature.splash.domain.repository.GeneralProfileRepository
import retrofit2.HttpException
import java.io.IOException

class GeneralProfileRepositoryImpl(private val api: GeneralProfileApi) : GeneralProfileRepository {

    override fun generalProfile():
            Flow<DataResult<GeneralProfileResponse>> = flow {
        // Loading is emitted before the request starts, so collectors can show progress while the
        // suspend call runs.
        emit(DataResult.Loading())
        try {
            val response = api.generalProfile()
            // Inspect the raw JSON for the status blocks the server may attach
            val json = Gson().toJsonTree(response).asJsonObject
            if (json.has("connection")) {
                val status = Gson().fromJson(json.get("connection"), ResponseStatus::class.java)
                // Any value other than exactly YES counts as a failure. A blank message falls back
                // to the generic unknown error.
                if (status.status != "YES") {
                    val text = if (!status.message.isBlank()) UiText.DynamicText(status.message) else UiText.UnknownError
                    emit(DataResult.Failed(text))
                    // return@flow ends the builder so that no later check or Success is emitted
                    // after this failure.
                    return@flow
                }
            }
            // Session and login problems emit AuthFailed rather than Failed, which gives
            // collectors a separate result type for them.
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
            // This line is reached only when every block that is present reports YES. Blocks that
            // are absent are treated as passing.
            emit(DataResult.Success(response))
        } catch (e: IOException) {
            // IOException covers transport failures, and this branch maps them to the server_error
            // string.
            Log.e("API", "Error: " + e.stackTraceToString())
            emit(DataResult.Failed(UiText.StringResource(R.string.server_error)))
        } catch (e: HttpException) {
            // HttpException carries the non-2xx status code and message, which are passed as
            // format arguments to http_error.
            emit(DataResult.Failed(UiText.StringResource(R.string.http_error, e.code(), e.message())))
        } catch (e: Exception) {
            Log.e("API", "Error: " + e.stackTraceToString())
            emit(DataResult.Failed(UiText.UnknownError))
        }
    }

}
