/*
 * Wraps the merchant info API call in a cold Flow that emits Loading, then Success with the
 * response or a Failed or AuthFailed result. The response is turned into a Gson JSON tree so that
 * optional "connection", "session_status" and "login_status" objects can be checked in that order,
 * each parsed as ResponseStatus. The first of these whose status is not "YES" ends the flow.
 * Thrown exceptions become Failed results with a string resource or UnknownError message.
 */
package my.com.mellevex.aboveconnect.feature.merchant.merchant_setting.data.repository

import android.util.Log

import com.google.gson.Gson

import java.io.IOException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.merchant.merchant_setting.data.dto.MerchantInfoFormRequest
import my.com.mellevex.aboveconnect.feature.merchant.merchant_setting.data.dto.MerchantInfoFormResponse
import my.com.mellevex.aboveconnect.feature.merchant.merchant_setting.data.remote.MerchantInfoFormApi
import my.com.mellevex.aboveconnect.feature.merchant.merchant_setting.domain.repository.MerchantInfoFormRepository

import retrofit2.HttpException

class MerchantInfoFormRepositoryImpl(
    private val api: MerchantInfoFormApi
): MerchantInfoFormRepository {
    /**
     * Every collector starts its own request, because the flow builder runs its block again for
     * each collection.
     */
    override fun merchantInfo(request: MerchantInfoFormRequest): Flow<DataResult<MerchantInfoFormResponse>> {
        return flow {
            emit(DataResult.Loading())
            try {
                // Exceptions from this call or from the Gson steps below are handled by the catch
                // blocks.
                val result=api.merchantInfo(
                    request
                )
                /** Handle session check **/
                val jsonElement = Gson().toJsonTree(result).asJsonObject

                /** Handle Connection Status **/
                if(jsonElement.has("connection")){
                    val connectionElement = jsonElement.get("connection")
                    val connection =Gson().fromJson(connectionElement,ResponseStatus::class.java)
                    // A connection failure maps to Failed, while session and login failures map to
                    // AuthFailed. A blank message falls back to UnknownError.
                    if(connection.status!="YES"){
                        val message= if(connection.message.isNotBlank()){
                            UiText.DynamicText(connection.message)
                        } else UiText.UnknownError
                        emit(DataResult.Failed(message))
                        // Leaving the builder here stops any Success from being emitted after the
                        // failure.
                        return@flow
                    }
                }

                /** Handle Session Status **/
                if(jsonElement.has("session_status")){
                    val sessionElement = jsonElement.get("session_status")
                    val session =Gson().fromJson(sessionElement,ResponseStatus::class.java)
                    // The session is only checked when its key is present, so a missing key counts
                    // as passing.
                    if(session.status!="YES"){
                        val message= if(session.message.isNotBlank()){
                            UiText.DynamicText(session.message)
                        } else UiText.UnknownError
                        emit(DataResult.AuthFailed(message))
                        return@flow
                    }
                }

                /** Handle Login Status **/
                val loginStatus = if(jsonElement.has("login_status")){
                    val loginElement = jsonElement.get("login_status")
                    Gson().fromJson(loginElement,ResponseStatus::class.java)
                }else null
                // A missing key gives null and passes. For example, {"status":"NO","message":""}
                // emits AuthFailed(UnknownError).
                if(loginStatus!=null && loginStatus.status!="YES"){
                    val message= if(loginStatus.message.isNotBlank()){
                        UiText.DynamicText(loginStatus.message)
                    } else UiText.UnknownError
                    emit(DataResult.AuthFailed(message))
                    return@flow
                }
                emit(DataResult.Success(result))
            } catch (e: IOException){
                Log.e("API", "Error: ${e.stackTraceToString()}")
                emit(DataResult.Failed(
                    message = UiText.StringResource(R.string.server_error)
                ))
            } catch (e: HttpException){
                // The HTTP code and message fill the arguments of the http_error string.
                emit(DataResult.Failed(
                    message = UiText.StringResource(R.string.http_error,e.code(),e.message())
                ))
            } catch (e: Exception){
                // This must stay the last catch. It also covers a response whose JSON tree is not
                // an object.
                Log.e("API", "Error: ${e.stackTraceToString()}")
                emit(DataResult.Failed(
                    message = UiText.UnknownError
                ))
            }
        }
    }
}
