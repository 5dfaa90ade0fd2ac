/*
 * Wraps the admissions API call in a cold Flow that emits Loading first, then one terminal result:
 * Success with the untouched response, or Failed or AuthFailed. The typed response is turned back
 * into a JSON tree so that three optional status blocks can be checked in a fixed order:
 * connection, session, then login. The first block whose status is not "YES" ends the flow.
 * Exceptions from the call are caught and mapped to Failed with a user-facing message.
 */
package my.com.mellevex.aboveconnect.feature.organiser.view_admission.data.repository

import android.util.Log
import com.google.gson.Gson
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.organiser.view_admission.data.dto.OrganiserViewAdmissionRequest
import my.com.mellevex.aboveconnect.feature.organiser.view_admission.data.dto.OrganiserViewAdmissionResponse
import my.com.mellevex.aboveconnect.feature.organiser.view_admission.data.remote.OrganiserViewAdmissionApi
import my.com.mellevex.aboveconnect.feature.organiser.view_admission.domain.repository.OrganiserViewAdmissionRepository
import retrofit2.HttpException

class OrganiserViewAdmissionRepositoryImpl(private val api: OrganiserViewAdmissionApi) : OrganiserViewAdmissionRepository {
    override fun viewAdmissions(request: OrganiserViewAdmissionRequest): Flow<DataResult<OrganiserViewAdmissionResponse>> =
        flow {
            // Loading is emitted before the network call, so collectors see it even when the
            // request throws.
            emit(DataResult.Loading())

            try {

                val response = api.viewAdmissions(request)
                // Reading the tree lets the code test for status keys by name. If a key is absent,
                // its check is skipped.
                val jsonObject = Gson().toJsonTree(response).asJsonObject

                if (jsonObject.has("connection")) {
                    val status =
                        Gson().fromJson(jsonObject.get("connection"), ResponseStatus::class.java)
                    // A connection failure maps to Failed. A blank server message falls back to
                    // UnknownError.
                    if (status.status != "YES") {
                        emit(
                            DataResult.Failed(
                                if (status.message.isNotBlank()) UiText.DynamicText(status.message) else UiText.UnknownError
                            )
                        )
                        // Returning here skips the Success emit, so each collection ends with
                        // exactly one result after Loading.
                        return@flow
                    }
                }

                if (jsonObject.has("session_status")) {
                    val status = Gson().fromJson(
                        jsonObject.get("session_status"),
                        ResponseStatus::class.java
                    )
                    // Session and login failures map to AuthFailed, which keeps them apart from
                    // connection and network failures.
                    if (status.status != "YES") {
                        emit(
                            DataResult.AuthFailed(
                                if (status.message.isNotBlank()) UiText.DynamicText(status.message) else UiText.UnknownError
                            )
                        )
                        return@flow
                    }
                }

                if (jsonObject.has("login_status")) {
                    val status = Gson().fromJson(
                        jsonObject.get("login_status"),
                        ResponseStatus::class.java
                    )
                    if (status.status != "YES") {
                        emit(
                            DataResult.AuthFailed(
                                if (status.message.isNotBlank()) UiText.DynamicText(status.message) else UiText.UnknownError
                            )
                        )
                        return@flow
                    }
                }

                emit(DataResult.Success(response))
            } catch (e: IOException) {
                // IOException covers transport failures. It is logged and shown with the generic
                // server_error string.
                Log.e("API", "Error: ${e.stackTraceToString()}")
                emit(
                    DataResult.Failed(
                        UiText.StringResource(
                            my.com.mellevex.aboveconnect.R.string.server_error
                        )
                    )
                )
            } catch (e: HttpException) {
                // The HTTP status code and message are passed as format arguments to http_error,
                // for example 500 and its reason text.
                emit(
                    DataResult.Failed(
                        UiText.StringResource(
                            my.com.mellevex.aboveconnect.R.string.http_error,
                            e.code(),
                            e.message()
                        )
                    )
                )
            } catch (e: Exception) {
                // Any other exception, such as a JSON conversion error, is logged and reported as
                // UnknownError.
                Log.e("API", "Error: ${e.stackTraceToString()}")
                emit(DataResult.Failed(UiText.UnknownError))
            }
        }
}
