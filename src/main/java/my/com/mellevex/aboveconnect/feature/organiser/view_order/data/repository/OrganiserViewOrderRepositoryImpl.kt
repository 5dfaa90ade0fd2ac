/*
 * Wraps the remote repeat-order call in a cold Flow that first emits Loading and then exactly one
 * outcome. The API response is re-serialised to a JSON tree so that the optional status blocks can
 * be checked by key, in a fixed order: "connection", then "session_status", then "login_status". A
 * non-"YES" connection gives Failed, a non-"YES" session or login gives AuthFailed, and otherwise
 * Success carries the untouched typed response. Exceptions are mapped to Failed with a resource or
 * unknown message.
 */
package my.com.mellevex.aboveconnect.feature.organiser.view_order.data.repository

import android.util.Log
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.organiser.view_order.data.dto.OrganiserRepeatOrderRequest
import my.com.mellevex.aboveconnect.feature.organiser.view_order.data.dto.OrganiserRepeatOrderResponse
import my.com.mellevex.aboveconnect.feature.organiser.view_order.data.remote.OrganiserViewOrderApi
import my.com.mellevex.aboveconnect.feature.organiser.view_order.domain.repository.OrganiserViewOrderRepository
import retrofit2.HttpException
import java.io.IOException

class OrganiserViewOrderRepositoryImpl(
    private val api: OrganiserViewOrderApi
) : OrganiserViewOrderRepository {

    /**
     * Nothing runs until the flow is collected, and each collection repeats the API call.
     */
    override fun repeatOrder(
        request: OrganiserRepeatOrderRequest
    ): Flow<DataResult<OrganiserRepeatOrderResponse>> = flow {
        // Loading is emitted before the network call, so collectors can show progress even if the
        // call throws.
        emit(DataResult.Loading())

        try {
            val responseJson = api.repeatOrder(request)
            // If the response does not serialise to a JSON object, asJsonObject throws and the
            // generic catch below emits UnknownError.
            val json = Gson().toJsonTree(responseJson).asJsonObject

            // Connection is checked first, so a connection failure is reported as Failed even when
            // the session block is also bad.
            if (json.has("connection")) {
                val status = Gson().fromJson(
                    json.get("connection"),
                    ResponseStatus::class.java
                )
                if (status.status != "YES") {
                    val msg = if (status.message.isNotBlank())
                        UiText.DynamicText(status.message)
                    else
                        UiText.UnknownError
                    emit(DataResult.Failed(msg))
                    return@flow
                }
            }

            // Session and login failures emit AuthFailed rather than Failed, which lets collectors
            // tell auth problems apart.
            if (json.has("session_status")) {
                val status = Gson().fromJson(
                    json.get("session_status"),
                    ResponseStatus::class.java
                )
                if (status.status != "YES") {
                    val msg = if (status.message.isNotBlank())
                        UiText.DynamicText(status.message)
                    else
                        UiText.UnknownError
                    emit(DataResult.AuthFailed(msg))
                    return@flow
                }
            }

            // Only this branch can turn a present status block into Success; an absent block falls
            // through to Success below.
            if (json.has("login_status")) {
                val status = Gson().fromJson(
                    json.get("login_status"),
                    ResponseStatus::class.java
                )
                if (status.status == "YES") {
                    emit(DataResult.Success(responseJson))
                } else {
                    val msg = if (status.message.isNotBlank())
                        UiText.DynamicText(status.message)
                    else
                        UiText.UnknownError
                    emit(DataResult.AuthFailed(msg))
                }
            } else {
                emit(DataResult.Success(responseJson))
            }

        } catch (e: IOException) {
            Log.e("API", "Error: ${e.stackTraceToString()}")
            // Network I/O failures are shown as the server_error text, not as the exception
            // message.
            emit(DataResult.Failed(UiText.StringResource(R.string.server_error)))
        } catch (e: HttpException) {
            // The HTTP status code and message fill the http_error string's format arguments.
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
            // Any other failure, including JSON parsing, is logged and reported as UnknownError.
            Log.e("API", "Error: ${e.stackTraceToString()}")
            emit(DataResult.Failed(UiText.UnknownError))
        }
    }
}
