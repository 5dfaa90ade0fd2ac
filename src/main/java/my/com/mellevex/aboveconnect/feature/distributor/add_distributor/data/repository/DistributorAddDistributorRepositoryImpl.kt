/*
 * Sends an add-distributor request through the injected API and reports the outcome as a Flow of
 * DataResult values: Loading first, then one final result. The response is turned into a JSON tree
 * so that optional connection, session_status and login_status objects can be read as
 * ResponseStatus and checked in that order. A connection failure becomes Failed, while a session
 * or login failure becomes AuthFailed. Network, HTTP and other exceptions are caught and turned
 * into Failed with a matching message.
 */
package my.com.mellevex.aboveconnect.feature.distributor.add_distributor.data.repository

import android.util.Log

import com.google.gson.Gson

import java.io.IOException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.util.CommonUtils
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.distributor.add_distributor.data.dto.DistributorAddDistributorRequest
import my.com.mellevex.aboveconnect.feature.distributor.add_distributor.data.dto.DistributorAddDistributorResponse
import my.com.mellevex.aboveconnect.feature.distributor.add_distributor.data.remote.DistributorAddDistributorApi
import my.com.mellevex.aboveconnect.feature.distributor.add_distributor.domain.repository.DistributorAddDistributorRepository

import retrofit2.HttpException

/**
 * Holds no state beyond the API, so each call stands alone.
 */
class DistributorAddDistributorRepositoryImpl(
    private val api: DistributorAddDistributorApi
) : DistributorAddDistributorRepository {
    override fun addDistributor(
        request: DistributorAddDistributorRequest
    ): Flow<DataResult<DistributorAddDistributorResponse>> {

        val utils = CommonUtils
        // The flow is cold: the API request runs each time the flow is collected, not when
        // addDistributor is called.
        return flow {
            emit(DataResult.Loading())
            try {
                val response = api.addDistributor(request)
                // The response may carry status objects; any status other than "YES" ends the flow with a failure.
                val jsonObject = Gson().toJsonTree(response).asJsonObject

                // A missing connection key skips this check entirely.
                if (jsonObject.has("connection")) {
                    val connectionStatus = Gson().fromJson(
                        jsonObject["connection"],
                        ResponseStatus::class.java
                    )
                    if (connectionStatus.status != "YES") {
                        // A blank server message falls back to the generic unknown-error text; the
                        // session and login checks below do the same.
                        val failMessage = if(connectionStatus.message.isNotBlank()) UiText.DynamicText(connectionStatus.message)
                        else UiText.UnknownError

                        emit(
                            DataResult.Failed(
                                message = failMessage
                            )
                        )
                        // Leaving the builder here keeps the later checks and Success from being
                        // emitted after the failure.
                        return@flow
                    }
                }

                if (jsonObject.has("session_status")) {
                    val sessionStatus = Gson().fromJson(
                        jsonObject["session_status"],
                        ResponseStatus::class.java
                    )
                    // Unlike a connection failure, a session failure is reported as AuthFailed.
                    if (sessionStatus.status != "YES") {
                        val failMessage = if(sessionStatus.message.isNotBlank()) UiText.DynamicText(sessionStatus.message)
                        else UiText.UnknownError
                        emit(
                            DataResult.AuthFailed(
                                message = failMessage
                            )
                        )
                        return@flow
                    }
                }

                val loginStatus = if (jsonObject.has("login_status")) {
                    Gson().fromJson(jsonObject["login_status"], ResponseStatus::class.java)
                } else null

                // A missing login_status counts as success; for example, a response with only a
                // YES connection status emits Success(response).
                if(loginStatus ==null || loginStatus.status=="YES"){
                    emit(DataResult.Success(response))
                }else{
                    val failMessage = if(loginStatus.message.isNotBlank()) UiText.DynamicText(loginStatus.message)
                    else UiText.UnknownError
                    emit(DataResult.AuthFailed(failMessage))
                }



            } catch (e: IOException) {
                Log.e("API","Error: ${e.stackTraceToString()}")
                emit(DataResult.Failed(message = UiText.StringResource(R.string.server_error)))
            } catch (e: HttpException) {
                // The HTTP status code and message are passed as format arguments to the
                // http_error string.
                emit(DataResult.Failed(message = UiText.StringResource(R.string.http_error,e.code(),e.message())))
            } catch (e: Exception) {
                // Catches everything else, such as a response that does not serialize to a JSON
                // object, so asJsonObject fails.
                Log.e("API","Error: ${e.stackTraceToString()}")
                emit(DataResult.Failed(message = UiText.UnknownError))
            }
        }
    }
}
