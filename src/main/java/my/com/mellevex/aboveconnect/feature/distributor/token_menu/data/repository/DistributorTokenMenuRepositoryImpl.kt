/*
 * Fetches event data for the distributor token menu from the API and reports progress as a cold
 * Flow of DataResult values. Each collection emits Loading, calls the API, then turns the response
 * back into a JSON tree so that optional status blocks can be checked by key. A rejected
 * connection block yields Failed, while rejected session or login blocks yield AuthFailed;
 * otherwise the untouched response is emitted as Success. Network, HTTP and other exceptions are
 * mapped to Failed with a user-facing message.
 */
package my.com.mellevex.aboveconnect.feature.distributor.token_menu.data.repository

import android.util.Log

import com.google.gson.Gson

import java.io.IOException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.distributor.token_menu.data.dto.DistributorTokenMenuRequest
import my.com.mellevex.aboveconnect.feature.distributor.token_menu.data.dto.DistributorTokenMenuResponse
import my.com.mellevex.aboveconnect.feature.distributor.token_menu.data.remote.DistributorTokenMenuApi
import my.com.mellevex.aboveconnect.feature.distributor.token_menu.domain.repository.DistributorTokenMenuRepository

import retrofit2.HttpException

/**
 * Holds only the injected API and keeps no state between calls, so each collection of a returned
 * flow makes its own request.
 */
class DistributorTokenMenuRepositoryImpl(
    private val api: DistributorTokenMenuApi
) : DistributorTokenMenuRepository {

    override fun retrieveEvent(
        request: DistributorTokenMenuRequest
    ): Flow<DataResult<DistributorTokenMenuResponse>> = flow {
            // Emitted before the request so collectors see progress even when the call then fails.
            emit(DataResult.Loading())

            try {
                val response = api.viewEvent(request)
                // Gson by default leaves null fields out of the tree, so a block that is null in
                // the response makes has() false and its check is skipped.
                val jsonObject = Gson().toJsonTree(response).asJsonObject

                // Any status block other than "YES" ends the flow with a failure
                if (jsonObject.has("connection")) {
                    val connStatus = Gson().fromJson(
                        jsonObject.get("connection"), ResponseStatus::class.java
                    )

                    // The comparison is exact and case-sensitive, so any value other than "YES",
                    // including "yes", counts as a rejection.
                    if (connStatus.status != "YES") {
                        emit(DataResult.Failed(
                            message = if (connStatus.message.isNotBlank()) UiText.DynamicText(connStatus.message)
                            else UiText.UnknownError
                        ))
                        return@flow
                    }
                }

                // Checked only after the connection block passes, so when several blocks are
                // rejected the connection failure is the one reported.
                if (jsonObject.has("session_status")) {
                    val sessionStatus = Gson().fromJson(
                        jsonObject.get("session_status"), ResponseStatus::class.java
                    )

                    if (sessionStatus.status != "YES") {
                        // AuthFailed, unlike the Failed used for the connection block, lets
                        // collectors tell a rejected session apart from a general failure.
                        emit(DataResult.AuthFailed(
                            message = if (sessionStatus.message.isNotBlank()) UiText.DynamicText(sessionStatus.message)
                            else UiText.UnknownError
                        ))
                        return@flow
                    }
                }

                if (jsonObject.has("login_status")) {
                    val loginStatus = Gson().fromJson(
                        jsonObject.get("login_status"), ResponseStatus::class.java
                    )

                    if (loginStatus.status != "YES") {
                        emit(DataResult.AuthFailed(
                            message = if (loginStatus.message.isNotBlank()) UiText.DynamicText(loginStatus.message)
                            else UiText.UnknownError
                        ))
                        return@flow
                    }
                }

                emit(DataResult.Success(response))
            } catch (e: IOException) {
                Log.e("API", "Error: ${e.stackTraceToString()}")
                emit(DataResult.Failed(message = UiText.StringResource(R.string.server_error)))
            } catch (e: HttpException) {
                emit(DataResult.Failed(
                    message = UiText.StringResource(
                        R.string.http_error, e.code(), e.message()
                    )
                ))
            } catch (e: Exception) {
                // Catch-all for anything else thrown, such as a failed conversion of a status
                // block.
                Log.e("API", "Error: ${e.stackTraceToString()}")
                emit(DataResult.Failed(message = UiText.UnknownError))
            }
        }
}
