/*
 * Wraps the ticket-info call in a cold flow that reports progress and then a single outcome to its
 * collector. Each collection emits Loading, runs the request, and then turns the typed response
 * back into a JSON tree so that optional status blocks can be read even though the response type
 * has no fields for them. The blocks are checked in a fixed order: connection, then session, then
 * login. The first block whose status is not "YES" ends the flow with Failed or AuthFailed, and
 * Success is emitted only when every block present passes. Thrown errors are mapped to Failed,
 * with a message chosen by the exception type.
 */
package my.com.mellevex.aboveconnect.feature.checker.ticket_info.data.repository

import android.util.Log
import com.google.gson.Gson
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.checker.ticket_info.data.dto.CheckerTicketInfoRequest
import my.com.mellevex.aboveconnect.feature.checker.ticket_info.data.dto.CheckerTicketInfoResponse
import my.com.mellevex.aboveconnect.feature.checker.ticket_info.data.remote.CheckerTicketInfoApi
import my.com.mellevex.aboveconnect.feature.checker.ticket_info.domain.repository.CheckerTicketInfoRepository
import retrofit2.HttpException

class CheckerTicketInfoRepositoryImpl(
    val api: CheckerTicketInfoApi
): CheckerTicketInfoRepository {
    /**
     * Nothing runs until the flow is collected, and every collection makes a new network call.
     */
    override fun retrieveTicketInfo(request: CheckerTicketInfoRequest): Flow<DataResult<CheckerTicketInfoResponse>> = flow {
        emit(DataResult.Loading())
        try {
            val response = api.retrieveTicketInfo(request = request)

            // The response may carry status blocks; any block not "YES" ends the request with a failure
            val jsonObject = Gson().toJsonTree(response).asJsonObject
            if (jsonObject.has("connection")){
                val connection = Gson().fromJson(jsonObject.get("connection"), ResponseStatus::class.java)
                // Any value other than exactly "YES" counts as a failure; for example, status "NO"
                // with a blank message yields Failed(UnknownError).
                if(connection.status != "YES"){
                    emit(
                        DataResult.Failed(
                            if(connection.message.isNotBlank()){
                                UiText.DynamicText(connection.message)
                            }else{
                                UiText.UnknownError
                            }
                        )
                    )
                    return@flow
                }
            }

            if(jsonObject.has("session_status")) {
                val sessionStatus = Gson().fromJson(jsonObject.get("session_status"), ResponseStatus::class.java)
                // A failed session is reported as AuthFailed rather than Failed, which sets it
                // apart from a connection problem.
                if(sessionStatus.status != "YES"){
                    emit(
                        DataResult.AuthFailed(
                            if(sessionStatus.message.isNotBlank()){
                                UiText.DynamicText(sessionStatus.message)
                            }else{
                                UiText.UnknownError
                            }
                        )
                    )
                    return@flow
                }
            }

            if(jsonObject.has("login_status")){
                val loginStatus = Gson().fromJson(jsonObject.get("login_status"), ResponseStatus::class.java)
                if(loginStatus.status != "YES"){
                    emit(
                        DataResult.AuthFailed(
                            if(loginStatus.message.isNotBlank()){
                                UiText.DynamicText(loginStatus.message)
                            }else{
                                UiText.UnknownError
                            }
                        )
                    )
                    return@flow
                }
            }
            emit(DataResult.Success(response))
        } catch(e: IOException) {
            Log.e("API", "Error: ${e.stackTraceToString()}")
            // Network-level failures, such as no connection or a timeout, get a fixed server-error
            // message.
            emit(DataResult.Failed(UiText.StringResource(R.string.server_error)))
        } catch(e: HttpException) {
            // Non-2xx HTTP replies are shown with their status code and reason, for example 500
            // and its message.
            emit(DataResult.Failed(UiText.StringResource(R.string.http_error, e.code(), e.message())))
        } catch(e: Exception) {
            Log.e("API", "Error: ${e.stackTraceToString()}")
            // Any other exception, including one thrown by the Gson conversions above, falls back
            // to the generic unknown error.
            emit(DataResult.Failed(UiText.UnknownError))
        }

    }

}
