/*
 * Wraps one remote call for organiser token event info in a cold Flow that emits Loading and then
 * a result. The API response is serialised back into a Gson JSON tree, and its optional
 * "connection", "session_status" and "login_status" objects are checked in that order. The first
 * one whose status is not "YES" ends the flow with a failure carrying its message, or UnknownError
 * when the message is blank. If none fails, the untouched response is emitted as Success, while
 * exceptions are mapped to failures built from string resources.
 */
package my.com.mellevex.aboveconnect.feature.organiser.token_event_setting.data.repository

import android.util.Log

import com.google.gson.Gson

import java.io.IOException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.organiser.token_event_setting.data.dto.OrganiserTokenEventInfoFormRequest
import my.com.mellevex.aboveconnect.feature.organiser.token_event_setting.data.dto.OrganiserTokenEventInfoFormResponse
import my.com.mellevex.aboveconnect.feature.organiser.token_event_setting.data.remote.OrganiserTokenEventInfoFormApi
import my.com.mellevex.aboveconnect.feature.organiser.token_event_setting.domain.repository.OrganiserTokenEventInfoFormRepository

import retrofit2.HttpException

class OrganiserTokenEventInfoFormRepositoryImpl(
    private val api: OrganiserTokenEventInfoFormApi
) : OrganiserTokenEventInfoFormRepository {

    /**
     * The flow builder is cold, so each collection sends the request again, and each collector
     * sees Loading before any result.
     */
    override fun eventInfo(request: OrganiserTokenEventInfoFormRequest): Flow<DataResult<OrganiserTokenEventInfoFormResponse>> = flow {
        emit(DataResult.Loading())
        try {
            val response = api.eventInfo(request)

            // Convert the response object to a JSON tree
            val responseJsonTree = Gson().toJsonTree(response)
            // If the response serialises to something other than an object, such as JsonNull for a
            // null response, asJsonObject throws IllegalStateException, which the last catch turns
            // into UnknownError.
            val responseJsonObject = responseJsonTree.asJsonObject

            // Check connection
            if (responseJsonObject.has("connection")) {
                val status = Gson().fromJson(
                    responseJsonObject.get("connection"),
                    ResponseStatus::class.java
                )

                // A missing key skips this check entirely, and a bad connection status yields
                // plain Failed, while the session and login checks below yield AuthFailed.
                if (status.status != "YES") {
                    emit(
                        DataResult.Failed(
                            if (status.message.isNotBlank()) UiText.DynamicText(status.message)
                            else UiText.UnknownError
                        )
                    )
                    return@flow
                }
            }

            // Check session status
            if (responseJsonObject.has("session_status")) {
                val statusElement = responseJsonObject.get("session_status")
                val status = Gson().fromJson(statusElement, ResponseStatus::class.java)
                if (status.status != "YES") {
                    emit(
                        DataResult.AuthFailed(
                            if (status.message.isNotBlank()) UiText.DynamicText(status.message)
                            else UiText.UnknownError
                        )
                    )
                    return@flow
                }
            }

            // Check login status
            if (responseJsonObject.has("login_status")) {
                val statusElement = responseJsonObject.get("login_status")
                val status = Gson().fromJson(statusElement, ResponseStatus::class.java)
                // Because the checks stop at the first bad status, a response with both a bad
                // session and a bad login status reports only the session message.
                if (status.status != "YES") {
                    emit(
                        DataResult.AuthFailed(
                            if (status.message.isNotBlank()) UiText.DynamicText(status.message)
                            else UiText.UnknownError
                        )
                    )
                    return@flow
                }
            }

            // Return remaining data
            emit(DataResult.Success(response))

        } catch (e: IOException) {
            // Transport-level failures land here and are logged with their full stack trace before
            // the server_error resource is emitted.
            Log.e(
                "API",
                "Error: ${
                    e.stackTraceToString()
                }"
            )

            emit(DataResult.Failed(UiText.StringResource(R.string.server_error)))
        } catch (e: HttpException) {

            // The HTTP status code and message fill the format arguments of http_error, and unlike
            // the other branches this one logs nothing.
            emit(
                DataResult.Failed(
                    UiText.StringResource(
                        R.string.http_error,
                        e.code(),
                        e.message()
                    )
                )
            )
        } catch (e: Exception) {
            // Both specific catches must stay above this one, or this branch would take their
            // exceptions and reduce them to UnknownError.
            Log.e(
                "API",
                "Error: ${
                    e.stackTraceToString()
                }"
            )

            emit(DataResult.Failed(UiText.UnknownError))
        }
    }


}
