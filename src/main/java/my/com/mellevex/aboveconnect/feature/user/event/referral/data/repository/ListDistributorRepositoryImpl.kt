/*
 * Wraps the distributor-list API call in a flow that emits Loading first and then a single
 * outcome. The typed response is turned back into a JSON tree so that optional status blocks can
 * be checked by key. The checks run in a fixed order: connection, then session_status, then
 * login_status. The first failing block ends the flow. Thrown errors are mapped to UiText
 * messages.
 */
package my.com.mellevex.aboveconnect.feature.user.event.referral.data.repository

import android.util.Log

import com.google.gson.Gson

import java.io.IOException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.user.event.referral.data.dto.ListDistributorRequest
import my.com.mellevex.aboveconnect.feature.user.event.referral.data.dto.ListDistributorResponse
import my.com.mellevex.aboveconnect.feature.user.event.referral.data.remote.ListDistributorApi
import my.com.mellevex.aboveconnect.feature.user.event.referral.domain.repository.ListDistributorRepository

import retrofit2.HttpException

class ListDistributorRepositoryImpl(
    private val api: ListDistributorApi
) : ListDistributorRepository {

    /**
     * The flow is cold, so each collection makes a new API request and emits Loading again.
     */
    override fun listDistributor(request: ListDistributorRequest): Flow<DataResult<ListDistributorResponse>> =
        flow {
            emit(DataResult.Loading())
            try {
                val response = api.listDistributor(request)
                // Serialising the response lets keys that ListDistributorResponse may not declare
                // be tested with has(). A block that is absent counts as passing.
                val jsonObject = Gson().toJsonTree(response).asJsonObject

                // A status other than "YES" in any of these blocks turns the response into a failure
                if (jsonObject.has("connection")) {
                    val connectionStatus =
                        Gson().fromJson(jsonObject["connection"], ResponseStatus::class.java)

                    // A connection failure becomes Failed, while session and login failures become
                    // AuthFailed. return@flow stops the flow so Success is never emitted after a
                    // failure.
                    if (connectionStatus.status != "YES") {
                        val text = if (connectionStatus.message.isNotBlank()) {
                            UiText.DynamicText(connectionStatus.message)
                        } else {
                            UiText.UnknownError
                        }
                        emit(DataResult.Failed(text))
                        return@flow
                    }
                }

                if (jsonObject.has("session_status")) {
                    val sessionStatus =
                        Gson().fromJson(jsonObject["session_status"], ResponseStatus::class.java)

                    // Order matters here. If both session_status and login_status are not "YES",
                    // the caller sees the session message.
                    if (sessionStatus.status != "YES") {
                        val text = if (sessionStatus.message.isNotBlank()) {
                            UiText.DynamicText(sessionStatus.message)
                        } else {
                            UiText.UnknownError
                        }
                        emit(DataResult.AuthFailed(text))
                        return@flow
                    }
                }

                if (jsonObject.has("login_status")) {
                    val loginStatus =
                        Gson().fromJson(jsonObject["login_status"], ResponseStatus::class.java)

                    if (loginStatus.status != "YES") {
                        val text = if (loginStatus.message.isNotBlank()) {
                            UiText.DynamicText(loginStatus.message)
                        } else {
                            UiText.UnknownError
                        }
                        emit(DataResult.AuthFailed(text))
                        return@flow
                    }
                }

                emit(DataResult.Success(response))
            } catch (e: IOException) {
                Log.e("API", "Error: " + e.stackTraceToString())
                emit(DataResult.Failed(UiText.StringResource(R.string.server_error)))
            } catch (e: HttpException) {
                emit(DataResult.Failed(UiText.StringResource(R.string.http_error, e.code(), e.message())))
            } catch (e: Exception) {
                Log.e("API", "Error: " + e.stackTraceToString())
                emit(DataResult.Failed(UiText.UnknownError))
            }
        }

}
