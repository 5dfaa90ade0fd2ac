/*
 * Fetches ticket pickers from the remote API as a cold flow that emits Loading first and then an
 * outcome. The typed response is turned back into a JSON tree so that optional status blocks can
 * be checked in a fixed order: connection, then session_status, then login_status. A connection
 * failure becomes Failed, while session or login failures become AuthFailed. Exceptions from the
 * call are mapped to Failed with a user-facing message.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_picker.data.repository

import android.util.Log
import com.google.gson.Gson
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.organiser.ticket_picker.data.dto.OrganiserTicketPickerRequest
import my.com.mellevex.aboveconnect.feature.organiser.ticket_picker.data.dto.OrganiserTicketPickerResponse
import my.com.mellevex.aboveconnect.feature.organiser.ticket_picker.data.remote.OrganiserTicketPickerApi
import my.com.mellevex.aboveconnect.feature.organiser.ticket_picker.domain.repository.OrganiserTicketPickerRepository
import retrofit2.HttpException

class OrganiserTicketPickerRepositoryImpl(private val api: OrganiserTicketPickerApi): OrganiserTicketPickerRepository {
    /**
     * The request runs again on each collection of the flow, and every run starts with a fresh
     * Loading emission.
     */
    override fun retrieveTicketPickers(request: OrganiserTicketPickerRequest): Flow<DataResult<OrganiserTicketPickerResponse?>> = flow {
        emit(DataResult.Loading())

        try {
            val response = api.retrieveTicketPickers(request)
            // A null response serializes to JsonNull, so asJsonObject throws here and the generic
            // catch turns that into UnknownError.
            val jsonObject = Gson().toJsonTree(response).asJsonObject

            // Any status block in the response that is not "YES" ends the request with an error
            if (jsonObject.has("connection")) {
                val status = Gson().fromJson(jsonObject.get("connection"), ResponseStatus::class.java)
                if (status.status != "YES") {
                    val text = if (status.message.isNotBlank()) {
                        UiText.DynamicText(status.message)
                    } else {
                        UiText.UnknownError
                    }
                    emit(DataResult.Failed(text))
                    return@flow
                }
            }

            // This block is only read once any connection block has passed, and its failure is
            // reported as AuthFailed rather than Failed.
            if (jsonObject.has("session_status")) {
                val status = Gson().fromJson(jsonObject.get("session_status"), ResponseStatus::class.java)
                if (status.status != "YES") {
                    val text = if (status.message.isNotBlank()) {
                        UiText.DynamicText(status.message)
                    } else {
                        UiText.UnknownError
                    }
                    emit(DataResult.AuthFailed(text))
                    return@flow
                }
            }

            if (jsonObject.has("login_status")) {
                val status = Gson().fromJson(jsonObject.get("login_status"), ResponseStatus::class.java)
                if (status.status != "YES") {
                    val text = if (status.message.isNotBlank()) {
                        UiText.DynamicText(status.message)
                    } else {
                        UiText.UnknownError
                    }
                    emit(DataResult.AuthFailed(text))
                    return@flow
                }
            }

            // Success is reached only when every status block that is present reads "YES", or when
            // none of them is present.
            emit(DataResult.Success(response))
        } catch (e: IOException) {
            Log.e("API", "Error: ${e.stackTraceToString()}")
            emit(DataResult.Failed(UiText.StringResource(R.string.server_error)))
        } catch (e: HttpException) {
            // The status code and message fill the http_error format, so a 404 puts 404 and the
            // server's reason text into the string.
            emit(DataResult.Failed(UiText.StringResource(R.string.http_error, e.code(), e.message())))
        } catch (e: Exception) {
            Log.e("API", "Error: ${e.stackTraceToString()}")
            emit(DataResult.Failed(UiText.UnknownError))
        }
    }
}
