/*
 * Wraps the create-token-event API call in a Flow that emits Loading first and then exactly one
 * outcome. The response is converted to a Gson JSON tree so that the optional connection,
 * session_status and login_status blocks can be read by key. They are checked in that order, and
 * the first whose status is not "YES" ends the flow. Thrown exceptions are mapped to Failed
 * results with a UI message.
 */
package my.com.mellevex.aboveconnect.feature.token.create_event.data.repository

import android.util.Log

import com.google.gson.Gson

import java.io.IOException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.token.create_event.data.dto.CreateTokenEventRequest
import my.com.mellevex.aboveconnect.feature.token.create_event.data.dto.CreateTokenEventResponse
import my.com.mellevex.aboveconnect.feature.token.create_event.data.remote.CreateTokenEventApi
import my.com.mellevex.aboveconnect.feature.token.create_event.domain.repository.CreateTokenEventRepository

import retrofit2.HttpException

/**
 * Holds no state beyond the injected API, so each createEvent call is independent.
 */
class CreateTokenEventRepositoryImpl(
    private val api: CreateTokenEventApi
) : CreateTokenEventRepository {

    override fun createEvent(
        request: CreateTokenEventRequest
    ): Flow<DataResult<CreateTokenEventResponse>> {
        // The flow is cold, so the request runs only when it is collected, and again on each
        // collection.
        return flow {
            emit(DataResult.Loading())

            try {
                val response = api.createEvent(request)
                // A null response does not give a JSON object, so this throws and the generic
                // catch reports UnknownError.
                val jsonObject = Gson().toJsonTree(response).asJsonObject

                // Centralized status checks
                if (jsonObject.has("connection")) {
                    val connectionStatus = Gson().fromJson(jsonObject.get("connection"), ResponseStatus::class.java)
                    // The comparison is exact and case-sensitive, so "yes" or an empty status
                    // counts as a failure.
                    if (connectionStatus.status != "YES") {
                        val message = if (connectionStatus.message.isNotBlank())
                            UiText.DynamicText(connectionStatus.message)
                        else
                            UiText.UnknownError
                        emit(DataResult.Failed(message))
                        // Returning here stops the later checks and the Success emission, so the
                        // collector gets one terminal result.
                        return@flow
                    }
                }

                // Session and login problems map to AuthFailed, unlike connection problems, which
                // map to Failed.
                if (jsonObject.has("session_status")) {
                    val sessionStatus = Gson().fromJson(jsonObject.get("session_status"), ResponseStatus::class.java)
                    if (sessionStatus.status != "YES") {
                        val message = if (sessionStatus.message.isNotBlank())
                            UiText.DynamicText(sessionStatus.message)
                        else
                            UiText.UnknownError
                        emit(DataResult.AuthFailed(message))
                        return@flow
                    }
                }

                if (jsonObject.has("login_status")) {
                    val loginStatus = Gson().fromJson(jsonObject.get("login_status"), ResponseStatus::class.java)
                    if (loginStatus.status != "YES") {
                        val message = if (loginStatus.message.isNotBlank())
                            UiText.DynamicText(loginStatus.message)
                        else
                            UiText.UnknownError
                        emit(DataResult.AuthFailed(message))
                        return@flow
                    }
                }

                // Reached when every present status block equals "YES", or when none of them is
                // present.
                emit(DataResult.Success(response))

            } catch (e: IOException) {
                Log.e("API", "Error: ${e.stackTraceToString()}")
                emit(DataResult.Failed(UiText.StringResource(R.string.server_error)))
            } catch (e: HttpException) {
                // Retrofit's HttpException is not an IOException, so it lands here, and its code
                // and message fill the string's format arguments.
                emit(DataResult.Failed(UiText.StringResource(R.string.http_error, e.code(), e.message())))
            } catch (e: Exception) {
                Log.e("API", "Error: ${e.stackTraceToString()}")
                emit(DataResult.Failed(UiText.UnknownError))
            }

        }
    }
}
