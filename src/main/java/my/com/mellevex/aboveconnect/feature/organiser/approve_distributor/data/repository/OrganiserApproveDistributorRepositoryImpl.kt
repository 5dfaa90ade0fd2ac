/*
 * Wraps the two remote distributor calls, viewing and approving, as cold flows that report their
 * progress and outcome as DataResult values. Each flow emits Loading, runs the request, turns the
 * response into a Gson JSON tree and checks up to three optional status blocks in a fixed order:
 * connection, then session_status, then login_status. The first block whose status is not "YES"
 * ends the flow, with Failed for connection or AuthFailed for session or login. If no block fails,
 * the unchanged response is emitted as Success, and thrown exceptions become Failed with a
 * readable message.
 */
package my.com.mellevex.aboveconnect.feature.organiser.approve_distributor.data.repository

import android.util.Log
import com.google.gson.Gson
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.organiser.approve_distributor.data.dto.OrganiserApproveDistributorRequest
import my.com.mellevex.aboveconnect.feature.organiser.approve_distributor.data.dto.OrganiserApproveDistributorResponse
import my.com.mellevex.aboveconnect.feature.organiser.approve_distributor.data.dto.OrganiserViewDistributorRequest
import my.com.mellevex.aboveconnect.feature.organiser.approve_distributor.data.dto.OrganiserViewDistributorResponse
import my.com.mellevex.aboveconnect.feature.organiser.approve_distributor.data.remote.OrganiserApproveDistributorApi
import my.com.mellevex.aboveconnect.feature.organiser.approve_distributor.domain.repository.OrganiserApproveDistributorRepository
import retrofit2.HttpException

/**
 * Holds no state besides the API, so each returned flow is independent and each new collection
 * sends the request again.
 */
class OrganiserApproveDistributorRepositoryImpl(
    private val api : OrganiserApproveDistributorApi
): OrganiserApproveDistributorRepository {
    override fun retrieveDistributor(request: OrganiserViewDistributorRequest): Flow<DataResult<OrganiserViewDistributorResponse>>
            = flow{
        emit(DataResult.Loading())
        try{
            // The request is sent only when a collector starts collecting the flow, never when
            // retrieveDistributor is called.
            val remoteData = api.retrieveDistributor(request)
            // Reading the response as a tree lets the status blocks be found by their JSON key
            // names; a response that does not serialise to an object, such as null becoming
            // JsonNull, makes asJsonObject throw and ends in the generic catch as UnknownError.
            val jsonObject = Gson().toJsonTree(remoteData).asJsonObject
            //handling connection
            if(jsonObject.has("connection")){
                val connectionCheck = Gson().fromJson(jsonObject["connection"], ResponseStatus::class.java)
                // Only the exact, case-sensitive "YES" passes, so "yes", "NO" or an empty status
                // all fail here.
                if(connectionCheck.status != "YES"){
                    // A blank message such as "  " falls back to the generic unknown-error text
                    // rather than showing empty text.
                    val textMessage = if(connectionCheck.message.isNotBlank()){
                        UiText.DynamicText(connectionCheck.message)
                    }else{
                        UiText.UnknownError
                    }
                    emit(DataResult.Failed(message = textMessage))
                    // Returning here skips the later checks, so a response that fails both
                    // connection and session reports only the connection failure.
                    return@flow
                }
            }

            //handling session expired
            if(jsonObject.has("session_status")){
                val sessionCheck = Gson().fromJson(jsonObject["session_status"], ResponseStatus::class.java)
                if(sessionCheck.status != "YES"){
                    val textMessage = if(sessionCheck.message.isNotBlank()){
                        UiText.DynamicText(sessionCheck.message)
                    }else{
                        UiText.UnknownError
                    }
                    // Session and login failures are emitted as AuthFailed, unlike the connection
                    // failure, which is emitted as Failed.
                    emit(DataResult.AuthFailed(message = textMessage))
                    return@flow
                }
            }

            //handling login verification failed
            if(jsonObject.has("login_status")){
                val loginCheck = Gson().fromJson(jsonObject["login_status"], ResponseStatus::class.java)
                if(loginCheck.status != "YES"){
                    val textMessage = if(loginCheck.message.isNotBlank()){
                        UiText.DynamicText(loginCheck.message)
                    }else{
                        UiText.UnknownError
                    }
                    emit(DataResult.AuthFailed(message = textMessage))
                    return@flow
                }
            }

            //success
            emit(DataResult.Success(data = remoteData))
        } catch(e: IOException){
            // Network and I/O failures are logged with the full stack trace before the generic
            // server error is emitted.
            Log.e("API", "Error: ${e.stackTraceToString()}")
            emit(DataResult.Failed(message = UiText.StringResource(R.string.server_error)))
        } catch(e: HttpException) {
            emit(DataResult.Failed(message = UiText.StringResource(R.string.http_error, e.code(), e.message())))
        } catch (e: Exception){
            // Anything else, including Gson parse errors from the status checks, ends as
            // UnknownError.
            Log.e("API", "Error: ${e.stackTraceToString()}")
            emit(DataResult.Failed(message = UiText.UnknownError))
        }
    }

    /**
     * Follows the same Loading, request, connection, session, login, Success order as
     * retrieveDistributor; only the request and response types differ.
     */
    override fun approveDistributor(request: OrganiserApproveDistributorRequest): Flow<DataResult<OrganiserApproveDistributorResponse>>
            = flow{
        emit(DataResult.Loading())
        try{
            // As above, the approval is sent only on collection and once more for every further
            // collection.
            val remoteData = api.approveDistributor(request)
            val jsonObject = Gson().toJsonTree(remoteData).asJsonObject
            //handling connection
            if(jsonObject.has("connection")){
                val connectionCheck = Gson().fromJson(jsonObject["connection"], ResponseStatus::class.java)
                if(connectionCheck.status != "YES"){
                    val textMessage = if(connectionCheck.message.isNotBlank()){
                        UiText.DynamicText(connectionCheck.message)
                    }else{
                        UiText.UnknownError
                    }
                    emit(DataResult.Failed(message = textMessage))
                    return@flow
                }
            }

            //handling session expired
            if(jsonObject.has("session_status")){
                val sessionCheck = Gson().fromJson(jsonObject["session_status"], ResponseStatus::class.java)
                if(sessionCheck.status != "YES"){
                    val textMessage = if(sessionCheck.message.isNotBlank()){
                        UiText.DynamicText(sessionCheck.message)
                    }else{
                        UiText.UnknownError
                    }
                    emit(DataResult.AuthFailed(message = textMessage))
                    return@flow
                }
            }

            //handling login verification failed
            if(jsonObject.has("login_status")){
                val loginCheck = Gson().fromJson(jsonObject["login_status"], ResponseStatus::class.java)
                if(loginCheck.status != "YES"){
                    val textMessage = if(loginCheck.message.isNotBlank()){
                        UiText.DynamicText(loginCheck.message)
                    }else{
                        UiText.UnknownError
                    }
                    emit(DataResult.AuthFailed(message = textMessage))
                    return@flow
                }
            }

            // Reached only when every status block present holds "YES" or none is present.
            emit(DataResult.Success(data = remoteData))
        } catch(e: IOException){
            Log.e("API", "Error: ${e.stackTraceToString()}")
            emit(DataResult.Failed(message = UiText.StringResource(R.string.server_error)))
        } catch(e: HttpException) {
            emit(DataResult.Failed(message = UiText.StringResource(R.string.http_error, e.code(), e.message())))
        } catch (e: Exception){
            Log.e("API", "Error: ${e.stackTraceToString()}")
            emit(DataResult.Failed(message = UiText.UnknownError))
        }
    }
}
