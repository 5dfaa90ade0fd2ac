/*
 * Turns one remote menu-event call into a stream of result states. Each collection emits Loading,
 * calls the API once, then checks up to three status blocks in a fixed order before emitting
 * Success. A status other than "YES" ends the flow early, and thrown errors become failure
 * results.
 */
package my.com.mellevex.aboveconnect.feature.merchant.menu.data.repository

import android.util.Log
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.merchant.menu.data.dto.MerchantMenuRequest
import my.com.mellevex.aboveconnect.feature.merchant.menu.data.dto.MerchantMenuResponse
import my.com.mellevex.aboveconnect.feature.merchant.menu.data.remote.MerchantMenuApi
import my.com.mellevex.aboveconnect.feature.merchant.menu.domain.repository.MerchantMenuRepository
import retrofit2.HttpException
import java.io.IOException

class MerchantMenuRepositoryImpl(
    val api: MerchantMenuApi
):MerchantMenuRepository {
    override fun retrieveEvent(request: MerchantMenuRequest): Flow<DataResult<MerchantMenuResponse>> {
        return flow {
            emit(DataResult.Loading())
            try {
                val response = api.viewEvent(request)
                // The response's status blocks decide whether the call really succeeded
                val json = Gson().toJsonTree(response).asJsonObject
                if(json.has("connection")){
                    val status= Gson().fromJson(json.get("connection"), ResponseStatus::class.java)
                    // Only an exact "YES" passes, and a blank message falls back to the generic
                    // unknown-error text.
                    if(status.status!="YES"){
                        emit(DataResult.Failed(if(status.message.isNotBlank()) UiText.DynamicText(status.message) else UiText.UnknownError))
                        return@flow
                    }
                }
                // Session and login failures emit AuthFailed rather than Failed, so collectors can
                // tell rejected authentication apart from other errors.
                if(json.has("session_status")){
                    val status= Gson().fromJson(json.get("session_status"), ResponseStatus::class.java)
                    if(status.status!="YES"){
                        emit(DataResult.AuthFailed(if(status.message.isNotBlank()) UiText.DynamicText(status.message) else UiText.UnknownError))
                        return@flow
                    }
                }
                if(json.has("login_status")){
                    val status= Gson().fromJson(json.get("login_status"), ResponseStatus::class.java)
                    if(status.status!="YES"){
                        emit(DataResult.AuthFailed(if(status.message.isNotBlank()) UiText.DynamicText(status.message) else UiText.UnknownError))
                        return@flow
                    }
                }
                // Reached only when every present block says "YES", and absent blocks count as
                // passed.
                emit(DataResult.Success(response))
            } catch (e: IOException) {
                Log.e("API", "Error: ${e.stackTraceToString()}")
                emit(DataResult.Failed(UiText.StringResource(R.string.server_error)))
            } catch (e: HttpException) {
                emit(DataResult.Failed(UiText.StringResource(R.string.http_error, e.code(), e.message())))
            } catch (e: Exception) {
                Log.e("API", "Error: ${e.stackTraceToString()}")
                emit(DataResult.Failed(UiText.UnknownError))
            }
        }
    }
}
