/*
 * Wraps one remote call for the organiser info form in a cold flow of DataResult states. Each
 * collection emits Loading, calls the API, then converts the response to a Gson tree to check
 * optional connection, session_status and login_status blocks in that order, stopping at the first
 * one that is not "YES". A connection problem maps to Failed, a session or login problem to
 * AuthFailed, and a clean pass to Success carrying the unchanged response. IO and HTTP exceptions
 * become Failed with string resources, and other exceptions become Failed with an unknown-error
 * text.
 */
package my.com.mellevex.aboveconnect.feature.organiser.organisation_setting.data.repository

import android.util.Log

import com.google.gson.Gson

import java.io.IOException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.organiser.organisation_setting.data.dto.OrganiserInfoFormRequest
import my.com.mellevex.aboveconnect.feature.organiser.organisation_setting.data.dto.OrganiserInfoFormResponse
import my.com.mellevex.aboveconnect.feature.organiser.organisation_setting.data.remote.OrganiserInfoFormApi
import my.com.mellevex.aboveconnect.feature.organiser.organisation_setting.domain.repository.OrganiserInfoFormRepository

import retrofit2.HttpException

class OrganiserInfoFormRepositoryImpl(private val api: OrganiserInfoFormApi): OrganiserInfoFormRepository{
    /**
     * Nothing runs until the returned flow is collected, and each collection repeats the request.
     */
    override fun eventInfo(request: OrganiserInfoFormRequest): Flow<DataResult<OrganiserInfoFormResponse>> {

        return flow<DataResult<OrganiserInfoFormResponse>>{
            emit(DataResult.Loading())
            try{
                val masterResponse=api.eventInfo(request)
                // The response carries status blocks; any status other than "YES" ends the request with a failure
                val responseJson=Gson().toJsonTree(masterResponse).asJsonObject
                // A missing block counts as passing, so a response with none of the three blocks
                // ends in Success.
                if(responseJson.has("connection")){
                    val conn=Gson().fromJson(responseJson["connection"],ResponseStatus::class.java)
                    if(conn.status!="YES"){
                        emit(DataResult.Failed(
                            if(conn.message.isNotBlank())UiText.DynamicText(conn.message)
                            else UiText.UnknownError
                        ))
                        // Returning here ends the flow after one failure, so the later checks and
                        // the Success emission are skipped.
                        return@flow
                    }
                }
                if(responseJson.has("session_status")){
                    val sesn=Gson().fromJson(responseJson["session_status"],ResponseStatus::class.java)
                    if(sesn.status!="YES"){
                        // For example, session_status "NO" with a blank message yields
                        // AuthFailed(UnknownError), which collectors can tell apart from a
                        // connection Failed.
                        emit(DataResult.AuthFailed(
                            if(sesn.message.isNotBlank())UiText.DynamicText(sesn.message)
                            else UiText.UnknownError
                        ))
                        return@flow
                    }
                }
                if(responseJson.has("login_status")){
                    val login=Gson().fromJson(responseJson["login_status"],ResponseStatus::class.java)
                    if(login.status!="YES"){
                        emit(DataResult.AuthFailed(
                            if(login.message.isNotBlank())UiText.DynamicText(login.message)
                            else UiText.UnknownError
                        ))
                        return@flow
                    }
                }
                emit(DataResult.Success(masterResponse))
            }catch(e:IOException){
                Log.e("API","Error: "+e.stackTraceToString())
                emit(DataResult.Failed(UiText.StringResource(R.string.server_error)))
            }catch(e:HttpException){
                // The text is filled with the HTTP status code and its reason phrase.
                emit(DataResult.Failed(UiText.StringResource(R.string.http_error,e.code(),e.message())))
            }
        }.catch{ e->
            if(e !is Exception) throw e
            // Other exceptions from the block, such as a Gson conversion failure, arrive here and
            // are logged before a generic failure is emitted.
            Log.e("API","Error: "+e.stackTraceToString())
            emit(DataResult.Failed(UiText.UnknownError))
        }
    }
}
