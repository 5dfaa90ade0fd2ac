/*
 * Wraps the scan-history API call in a Flow that reports loading, success or a typed failure. It
 * emits Loading, calls the API once and turns the response into a JSON tree so optional status
 * objects can be read by key without knowing the response shape. Three status keys are checked in
 * a fixed order: a bad connection status gives Failed, a bad session or login status gives
 * AuthFailed, and the first failing check ends the flow. Network, HTTP and other exceptions become
 * Failed with differing messages.
 */
package my.com.mellevex.aboveconnect.feature.checker.scan_history.data.repository

import android.util.Log

import com.google.gson.Gson

import java.io.IOException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.checker.scan_history.data.dto.CheckerScanHistoryRequest
import my.com.mellevex.aboveconnect.feature.checker.scan_history.data.dto.CheckerScanHistoryResponse
import my.com.mellevex.aboveconnect.feature.checker.scan_history.data.remote.CheckerScanHistoryApi
import my.com.mellevex.aboveconnect.feature.checker.scan_history.domain.repository.CheckerScanHistoryRepository

import retrofit2.HttpException

class CheckerScanHistoryRepositoryImpl(
    private val api: CheckerScanHistoryApi
) : CheckerScanHistoryRepository {
    override fun retrieveScanList(request: CheckerScanHistoryRequest): Flow<DataResult<CheckerScanHistoryResponse>> {
        // The flow is cold, so each collection repeats the API call and re-emits Loading.
        return flow {
            emit(DataResult.Loading())
            try {
                val response = api.retrieveScanList(request)

                // Gson serialises the typed response back to JSON so the checks below read keys by
                // their JSON names; if the result is not a JSON object, asJsonObject throws and
                // the generic catch emits UnknownError.
                val jsonElement = Gson().toJsonTree(response).asJsonObject

                // A missing key counts as passing; only a present status other than "YES" fails.
                if (jsonElement.has("connection")) {
                    val responseStatus = Gson().fromJson(
                        jsonElement.get("connection"),
                        ResponseStatus::class.java
                    )

                    // The comparison is case-sensitive, so "yes" fails; a status "NO" with a blank
                    // message yields UnknownError instead of the server text.
                    if (responseStatus.status != "YES") {
                        emit(
                            DataResult.Failed(
                                if (responseStatus.message.isNotBlank()) UiText.DynamicText(
                                    text = responseStatus.message
                                )
                                else UiText.UnknownError
                            )
                        )
                        // Returning here skips the session and login checks, so a collector sees
                        // at most one failure.
                        return@flow
                    }
                }

                // Session and login failures use AuthFailed rather than Failed, letting callers
                // tell authentication problems apart from connection ones.
                if (jsonElement.has("session_status")) {
                    val responseStatus = Gson().fromJson(
                        jsonElement.get("session_status"),
                        ResponseStatus::class.java
                    )

                    if (responseStatus.status != "YES") {
                        emit(
                            DataResult.AuthFailed(
                                if (responseStatus.message.isNotBlank()) UiText.DynamicText(
                                    text = responseStatus.message
                                )
                                else UiText.UnknownError
                            )
                        )
                        return@flow
                    }
                }

                if (jsonElement.has("login_status")) {
                    val responseStatus = Gson().fromJson(
                        jsonElement.get("login_status"),
                        ResponseStatus::class.java
                    )

                    if (responseStatus.status != "YES") {
                        emit(
                            DataResult.AuthFailed(
                                if (responseStatus.message.isNotBlank()) UiText.DynamicText(
                                    text = responseStatus.message
                                )
                                else UiText.UnknownError
                            )
                        )
                        return@flow
                    }
                }

                // Success carries the original typed response, not the JSON tree used for
                // checking.
                emit(DataResult.Success(data = response))
            } catch (e: IOException) {
                // IOException is caught before the generic handler, so network-level failures map
                // to the server_error message.
                Log.e("API", "Error: ${e.stackTraceToString()}")
                emit(DataResult.Failed(message = UiText.StringResource(R.string.server_error)))
            } catch (e: HttpException) {
                // The HTTP status code and message are passed as format arguments to the
                // http_error string resource, e.g. 404 with its reason text.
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
                // Catches anything else, including Gson failures while reading the status objects,
                // and reports UnknownError.
                Log.e("API", "Error: ${e.stackTraceToString()}")
                emit(DataResult.Failed(message = UiText.UnknownError))
            }
        }
    }

}
