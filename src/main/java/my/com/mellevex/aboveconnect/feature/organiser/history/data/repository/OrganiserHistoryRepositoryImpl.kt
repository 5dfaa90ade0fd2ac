/*
 * Fetches organiser history as a flow that first emits a loading state and then one outcome. The
 * typed API response is turned back into a JSON tree so that optional status objects can be
 * checked by key. The checks run in order: connection, then session, then login, and the first
 * status other than "YES" ends the flow. A failed connection gives a plain failure, while session
 * or login problems give an auth failure. Network errors, HTTP errors and other exceptions become
 * failures with a resource or generic message.
 */
package my.com.mellevex.aboveconnect.feature.organiser.history.data.repository

import android.util.Log
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.organiser.history.data.dto.OrganiserHistoryRequest
import my.com.mellevex.aboveconnect.feature.organiser.history.data.dto.OrganiserHistoryResponse
import my.com.mellevex.aboveconnect.feature.organiser.history.data.remote.OrganiserHistoryApi
import my.com.mellevex.aboveconnect.feature.organiser.history.domain.repository.OrganiserHistoryRepository
import retrofit2.HttpException
import java.io.IOException

/**
 * Holds no state besides the API, so each new collection of the returned flow makes a fresh
 * request.
 */
class OrganiserHistoryRepositoryImpl(
    private val api: OrganiserHistoryApi,
) : OrganiserHistoryRepository {

    override fun retrieveHistory(request: OrganiserHistoryRequest): Flow<DataResult<OrganiserHistoryResponse>> {
        return flow {
            emit(DataResult.Loading())

            try {
                val result: OrganiserHistoryResponse = api.viewHistory(request)
                // Gson leaves out null properties by default, so a status key exists here only
                // when the matching field in the response is non-null.
                val json = Gson().toJsonTree(result).asJsonObject

                // CHECK: API Connection Status
                if (json.has("connection")) {
                    val connection = Gson().fromJson(
                        json.get("connection"),
                        ResponseStatus::class.java
                    )

                    // Any value other than exactly "YES" counts as a failure, including a
                    // different casing; a blank message falls back to the unknown-error text.
                    if (connection.status != "YES") {
                        emit(
                            DataResult.Failed(
                                message = connection.message.takeIf { it.isNotBlank() }
                                    ?.let { UiText.DynamicText(it) }
                                    ?: UiText.UnknownError
                            )
                        )
                        // Returning here skips the later checks, so a connection failure is never
                        // reported as an auth failure.
                        return@flow
                    }
                }

                // CHECK: Session Status
                if (json.has("session_status")) {
                    val sessionStatus = Gson().fromJson(
                        json.get("session_status"),
                        ResponseStatus::class.java
                    )

                    // Session problems use AuthFailed rather than Failed, so collectors can handle
                    // them apart from connection errors.
                    if (sessionStatus.status != "YES") {
                        emit(
                            DataResult.AuthFailed(
                                message = sessionStatus.message.takeIf { it.isNotBlank() }
                                    ?.let { UiText.DynamicText(it) }
                                    ?: UiText.UnknownError
                            )
                        )
                        return@flow
                    }
                }

                // CHECK: Login Status
                if (json.has("login_status")) {
                    val loginStatus = Gson().fromJson(
                        json.get("login_status"),
                        ResponseStatus::class.java
                    )

                    // When a login status is present it decides the result on its own: "YES" gives
                    // success with the original typed response, and anything else gives an auth
                    // failure.
                    if (loginStatus.status == "YES") {
                        emit(DataResult.Success(result))
                        return@flow
                    } else {
                        emit(
                            DataResult.AuthFailed(
                                message = loginStatus.message.takeIf { it.isNotBlank() }
                                    ?.let { UiText.DynamicText(it) }
                                    ?: UiText.UnknownError
                            )
                        )
                        return@flow
                    }
                }

                // No login status field and no failed status above
                emit(DataResult.Success(result))

            } catch (e: IOException) {
                Log.e("API", "Error: ${e.stackTraceToString()}")
                // IOException covers network failures during the call and is shown with the
                // server-error string.
                emit(DataResult.Failed(message = UiText.StringResource(R.string.server_error)))
            } catch (e: HttpException) {
                // The HTTP code and message are passed as format arguments to the http_error
                // string resource.
                emit(
                    DataResult.Failed(
                        message = UiText.StringResource(
                            R.string.http_error,
                            e.code(),
                            e.message()
                        )
                    )
                )
            } catch (e: Exception) {
                // Any other exception, such as a status object Gson cannot read, is logged and
                // reported with the generic unknown-error text.
                Log.e("API", "Error: ${e.stackTraceToString()}")
                emit(DataResult.Failed(message = UiText.UnknownError))
            }
        }
    }
}
