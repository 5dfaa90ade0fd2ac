/*
 * Wraps one remote call for the sub-distributor list in a cold Flow that reports progress, then
 * exactly one outcome. Each collection emits Loading, calls the API, and re-reads the response as
 * a Gson JSON tree. It checks up to three optional status blocks in a fixed order before emitting
 * Success. Transport, HTTP and any other exceptions become Failed results with different messages.
 */
package my.com.mellevex.aboveconnect.feature.distributor.sub_distributor.data.repository

import android.util.Log

import com.google.gson.Gson

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.distributor.sub_distributor.data.dto.DistributorSubDistributorRequest
import my.com.mellevex.aboveconnect.feature.distributor.sub_distributor.data.dto.DistributorSubDistributorResponse
import my.com.mellevex.aboveconnect.feature.distributor.sub_distributor.data.remote.DistributorSubDistributorApi
import my.com.mellevex.aboveconnect.feature.distributor.sub_distributor.domain.repository.DistributorSubDistributorRepository

import retrofit2.HttpException

import java.io.IOException

class DistributorSubDistributorRepositoryImpl(
    private val api: DistributorSubDistributorApi
) : DistributorSubDistributorRepository {
    override fun retrieveSubDistributorList(request: DistributorSubDistributorRequest): Flow<DataResult<DistributorSubDistributorResponse>> =
        flow {
            // Emitted before the network call, so collectors can show progress even if the call
            // fails immediately.
            emit(DataResult.Loading())
            try {
                val response = api.retrieveSubDistributorList(request)
                // The typed response is re-serialized so the status blocks can be looked up by
                // their serialized key names. If it does not serialize to a JSON object,
                // asJsonObject throws and the generic catch emits UnknownError.
                val jsonObject = Gson().toJsonTree(response).asJsonObject

                // Only the status value exactly "YES" (case-sensitive) passes. A missing key skips
                // the check entirely.
                if (jsonObject.has("connection")) {
                    val statusJson = jsonObject.get("connection")
                    val responseStatus = Gson().fromJson(statusJson, ResponseStatus::class.java)

                    if (responseStatus.status != "YES") {
                        // A blank server message falls back to the generic unknown-error text
                        // rather than showing an empty string.
                        val errorMessage = if (responseStatus.message.isNotBlank()) {
                            UiText.DynamicText(responseStatus.message)
                        } else {
                            UiText.UnknownError
                        }
                        emit(DataResult.Failed(errorMessage))
                        // Ends the flow here, so Success is never emitted after a failure.
                        return@flow
                    }
                }

                // Session and login failures emit AuthFailed rather than Failed. Session is
                // checked first, so if both fail, only the session message is shown.
                if (jsonObject.has("session_status")) {
                    val statusJson = jsonObject.get("session_status")
                    val responseStatus = Gson().fromJson(statusJson, ResponseStatus::class.java)

                    if (responseStatus.status != "YES") {
                        val errorMessage = if (responseStatus.message.isNotBlank()) {
                            UiText.DynamicText(responseStatus.message)
                        } else {
                            UiText.UnknownError
                        }
                        emit(DataResult.AuthFailed(errorMessage))
                        return@flow
                    }
                }

                if (jsonObject.has("login_status")) {
                    val statusJson = jsonObject.get("login_status")
                    val responseStatus = Gson().fromJson(statusJson, ResponseStatus::class.java)

                    if (responseStatus.status != "YES") {
                        val errorMessage = if (responseStatus.message.isNotBlank()) {
                            UiText.DynamicText(responseStatus.message)
                        } else {
                            UiText.UnknownError
                        }
                        emit(DataResult.AuthFailed(errorMessage))
                        return@flow
                    }
                }

                // Reached only when each present status block says "YES"; a response with none of
                // the three keys also counts as success.
                emit(DataResult.Success(response))
            } catch (e: IOException) {
                Log.e("API", "Error: ${e.stackTraceToString()}")
                emit(DataResult.Failed(UiText.StringResource(R.string.server_error)))
            } catch (e: HttpException) {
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
                // Catches everything else, including JSON tree and parsing errors from the status
                // checks above.
                Log.e("API", "Error: ${e.stackTraceToString()}")
                emit(DataResult.Failed(UiText.UnknownError))
            }
        }
}
