/*
 * Wraps the remote check-order and repeat-order calls in cold flows that report progress and
 * outcome as DataResult values. Each flow emits Loading, calls the api, turns the typed response
 * into a Gson tree and checks optional status blocks in a fixed order: connection, then
 * session_status, then login_status. The first block whose status is not "YES" ends the flow with
 * Failed (connection) or AuthFailed (session, login); if none fails, the response is emitted as
 * Success. Thrown errors become Failed with a resource or generic message.
 */
package my.com.mellevex.aboveconnect.feature.payment_spay.data.repository

import android.util.Log

import com.google.gson.Gson
import com.google.gson.JsonObject

import java.io.IOException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.payment_spay.data.dto.SPAYCheckOrderRequest
import my.com.mellevex.aboveconnect.feature.payment_spay.data.dto.SPAYCheckOrderResponse
import my.com.mellevex.aboveconnect.feature.payment_spay.data.dto.SPAYRepeatOrderRequest
import my.com.mellevex.aboveconnect.feature.payment_spay.data.dto.SPAYRepeatOrderResponse
import my.com.mellevex.aboveconnect.feature.payment_spay.data.remote.SPAYPaymentApi
import my.com.mellevex.aboveconnect.feature.payment_spay.domain.repository.SPAYPaymentRepository

import retrofit2.HttpException

class SPAYPaymentRepositoryImpl(
    private val api: SPAYPaymentApi
): SPAYPaymentRepository {
    override fun checkOrder(
        request: SPAYCheckOrderRequest
    ): Flow<DataResult<SPAYCheckOrderResponse>> {
        // Nothing runs until the flow is collected, and each collection makes a fresh network
        // call.
        return flow {
            emit(DataResult.Loading())
            try{
                val response = api.checkOrder(request)
                // Reading the tree lets the status blocks be found by JSON key whatever the
                // response class looks like; if the tree is not a JSON object, asJsonObject throws
                // and the last catch turns it into UnknownError.
                val baseData: JsonObject = Gson().toJsonTree(response).asJsonObject
                // A missing block counts as passing; only a present block whose status differs
                // from "YES" stops the flow, and the match is case sensitive, so "yes" fails.
                if(baseData.has("connection")){
                    val connection = Gson().fromJson(baseData.get("connection"), ResponseStatus::class.java)
                    // A connection failure maps to Failed rather than AuthFailed; a blank message
                    // falls back to UnknownError.
                    if(connection.status != "YES"){
                        emit(DataResult.Failed(
                            if (connection.message.isNotBlank()) UiText.DynamicText(connection.message) else UiText.UnknownError
                        ))
                        // Leaving the builder here is what keeps Success from also being emitted
                        // after a failure.
                        return@flow
                    }
                }
                if(baseData.has("session_status")){
                    val session = Gson().fromJson(baseData.get("session_status"), ResponseStatus::class.java)
                    // Checked only once connection has passed; a session failure maps to
                    // AuthFailed.
                    if(session.status != "YES"){
                        emit(DataResult.AuthFailed(
                            if (session.message.isNotBlank()) UiText.DynamicText(session.message) else UiText.UnknownError
                        ))
                        return@flow
                    }
                }

                // Written with a nullable instead of a nested if, but it follows the same rule:
                // absent block passes, non-"YES" status gives AuthFailed.
                val login = if (baseData.has("login_status")) {
                    Gson().fromJson(baseData.get("login_status"), ResponseStatus::class.java)
                } else null
                if(login != null){
                    if(login.status != "YES"){
                        emit(DataResult.AuthFailed(
                            if (login.message.isNotBlank()) UiText.DynamicText(login.message) else UiText.UnknownError
                        ))
                        return@flow
                    }
                }

                // Success carries the original typed response, not the tree.
                emit(DataResult.Success(
                    data = response
                ))
            }catch (e: IOException){
                // IOException must be caught before Exception, which would otherwise swallow it;
                // it yields the server_error resource.
                Log.e("API", "Error: ${e.stackTraceToString()}")
                emit(DataResult.Failed(UiText.StringResource(R.string.server_error)))
            }catch (e: HttpException){
                // The HTTP status code and message fill the http_error string, for example code
                // 500 with its reason text.
                emit(DataResult.Failed(UiText.StringResource(R.string.http_error, e.code(), e.message())))
            }catch (e: Exception){
                // Anything else, including Gson parse errors from the status blocks, ends as
                // UnknownError after logging.
                Log.e("API", "Error: ${e.stackTraceToString()}")
                emit(DataResult.Failed(UiText.UnknownError))
            }
        }
    }

    /**
     * Repeats checkOrder step for step with only the request and response types changed, so any
     * change to status handling must be made in both methods.
     */
    override fun repeatOrder(
        request: SPAYRepeatOrderRequest
    ): Flow<DataResult<SPAYRepeatOrderResponse>> {
        return flow {
            emit(DataResult.Loading())
            try{
                val response = api.repeatOrder(request)
                val baseData: JsonObject = Gson().toJsonTree(response).asJsonObject
                if(baseData.has("connection")){
                    val connection = Gson().fromJson(baseData.get("connection"), ResponseStatus::class.java)
                    if(connection.status != "YES"){
                        emit(DataResult.Failed(
                            if (connection.message.isNotBlank()) UiText.DynamicText(connection.message) else UiText.UnknownError
                        ))
                        return@flow
                    }
                }
                if(baseData.has("session_status")){
                    val session = Gson().fromJson(baseData.get("session_status"), ResponseStatus::class.java)
                    if(session.status != "YES"){
                        emit(DataResult.AuthFailed(
                            if (session.message.isNotBlank()) UiText.DynamicText(session.message) else UiText.UnknownError
                        ))
                        return@flow
                    }
                }

                val login = if (baseData.has("login_status")) {
                    Gson().fromJson(baseData.get("login_status"), ResponseStatus::class.java)
                } else null
                if(login != null){
                    if(login.status != "YES"){
                        emit(DataResult.AuthFailed(
                            if (login.message.isNotBlank()) UiText.DynamicText(login.message) else UiText.UnknownError
                        ))
                        return@flow
                    }
                }

                emit(DataResult.Success(
                    data = response
                ))
            }catch (e: IOException){
                Log.e("API", "Error: ${e.stackTraceToString()}")
                emit(DataResult.Failed(UiText.StringResource(R.string.server_error)))
            }catch (e: HttpException){
                emit(DataResult.Failed(UiText.StringResource(R.string.http_error, e.code(), e.message())))
            }catch (e: Exception){
                Log.e("API", "Error: ${e.stackTraceToString()}")
                emit(DataResult.Failed(UiText.UnknownError))
            }
        }
    }
}
