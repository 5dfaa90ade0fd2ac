/*
 * Fetches ticket pickers from the remote API as a cold Flow that first emits Loading and then one
 * outcome: Failed, AuthFailed or Success. The response is turned into a Gson JSON tree so that
 * optional status objects can be checked by key without reading typed fields. The checks run in a
 * fixed order (connection, then session_status, then login_status), and the first one whose status
 * is not "YES" ends the flow. Exceptions become Failed with a matching message, except
 * cancellation, which is rethrown.
 */
package my.com.mellevex.aboveconnect.feature.distributor.ticket_picker.data.repository

import android.util.Log
import com.google.gson.Gson
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.distributor.ticket_picker.data.dto.DistributorTicketPickerRequest
import my.com.mellevex.aboveconnect.feature.distributor.ticket_picker.data.dto.DistributorTicketPickerResponse
import my.com.mellevex.aboveconnect.feature.distributor.ticket_picker.data.remote.DistributorTicketPickerApi
import my.com.mellevex.aboveconnect.feature.distributor.ticket_picker.domain.repository.DistributorTicketPickerRepository
import retrofit2.HttpException
import java.io.IOException

class DistributorTicketPickerRepositoryImpl (
    private val api: DistributorTicketPickerApi
) : DistributorTicketPickerRepository {
    /**
     * Nothing runs until the flow is collected, and each collection calls the API again.
     */
    override fun retrieveTicketPickers(
        request: DistributorTicketPickerRequest
    ): Flow<DataResult<DistributorTicketPickerResponse>> = flow {
        emit(DataResult.Loading())
        // Stays null unless every status check that is present passes, so Success is emitted after
        // the try block. An exception thrown downstream while emitting it is then not turned into
        // Failed.
        var success: DistributorTicketPickerResponse? = null
        try {
            val response = api.retrieveTicketPickers(
                request
            )

            // Gson leaves out null fields by default, so a status object that is null makes has()
            // false and its check is skipped.
            val json = Gson().toJsonTree(response).asJsonObject

            if (json.has("connection")) {
                val connStatus = Gson().fromJson(
                    json.get("connection"),
                    ResponseStatus::class.java
                )
                // The comparison is exact and case-sensitive, so a status of "yes" counts as a
                // failure.
                if (connStatus.status != "YES") {
                    val msg = if (connStatus.message.isNotBlank())
                        UiText.DynamicText(connStatus.message)
                    else UiText.UnknownError
                    emit(DataResult.Failed(msg))
                    return@flow
                }
            }
            if (json.has("session_status")) {
                val sessionStatus = Gson().fromJson(
                    json.get("session_status"),
                    ResponseStatus::class.java
                )
                // A failed session or login check gives AuthFailed rather than Failed, so callers
                // can handle it as an authentication problem.
                if (sessionStatus.status != "YES") {
                    val msg = if (sessionStatus.message.isNotBlank())
                        UiText.DynamicText(sessionStatus.message)
                    else UiText.UnknownError
                    emit(DataResult.AuthFailed(msg))
                    return@flow
                }
            }
            if (json.has("login_status")) {
                val loginStatus = Gson().fromJson(
                    json.get("login_status"),
                    ResponseStatus::class.java
                )
                if (loginStatus.status != "YES") {
                    val msg = if (loginStatus.message.isNotBlank())
                        UiText.DynamicText(loginStatus.message)
                    else UiText.UnknownError
                    emit(DataResult.AuthFailed(msg))
                    return@flow
                }
            }

            success = response
        } catch (e: IOException) {
            Log.e("API", "Error: ${e.stackTraceToString()}")
            emit(
                DataResult.Failed(
                    UiText.StringResource(
                        R.string.server_error
                    )
                )
            )
        } catch (e: HttpException) {
            // The HTTP status code and message are passed as format arguments to the http_error
            // string.
            emit(
                DataResult.Failed(
                    UiText.StringResource(
                        resId = R.string.http_error,
                        e.code(),
                        e.message()
                    )
                )
            )
        } catch (e: Exception) {
            // The general catch would otherwise swallow CancellationException and stop coroutine
            // cancellation from propagating.
            if (e is CancellationException) throw e
            Log.e("API", "Error: ${e.stackTraceToString()}")
            emit(
                DataResult.Failed(
                    UiText.UnknownError
                )
            )
        }
        success?.let { emit(DataResult.Success(it)) }
    }
}
