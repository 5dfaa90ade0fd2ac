/*
 * Wraps two ticket-checker API calls in cold flows that report progress and outcome as DataResult
 * values. Each collection emits Loading, runs the call, then turns the typed response into a Gson
 * JSON tree to inspect the optional status blocks "connection", "session_status" and
 * "login_status" in that order. The first block whose status is not "YES" ends the flow with
 * Failed or AuthFailed; if none fails, Success carries the response. Thrown exceptions become
 * Failed with a message chosen by exception type. The two methods share only the injected api.
 */
package my.com.mellevex.aboveconnect.feature.checker.ticket_checker.data.repository

import android.util.Log
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.checker.ticket_checker.data.dto.CheckerScanRequest
import my.com.mellevex.aboveconnect.feature.checker.ticket_checker.data.dto.CheckerScanResponse
import my.com.mellevex.aboveconnect.feature.checker.ticket_checker.data.dto.CheckerTicketCheckerRequest
import my.com.mellevex.aboveconnect.feature.checker.ticket_checker.data.dto.CheckerTicketCheckerResponse
import my.com.mellevex.aboveconnect.feature.checker.ticket_checker.data.remote.CheckerTicketCheckerApi
import my.com.mellevex.aboveconnect.feature.checker.ticket_checker.domain.repository.CheckerTicketCheckerRepository
import retrofit2.HttpException
import java.io.IOException

/**
 * Holds no state of its own, so both flows can be collected any number of times, each collection
 * making a fresh request.
 */
class CheckerTicketCheckerRepositoryImpl(
    private val api: CheckerTicketCheckerApi
):CheckerTicketCheckerRepository {

    override fun retrieveScanningInfo(request: CheckerTicketCheckerRequest): Flow<DataResult<CheckerTicketCheckerResponse>> {
        return flow{

            // Emitted before the request so collectors can show progress; because the flow is
            // cold, nothing runs until collection starts.
            emit(DataResult.Loading())
            try {
                val result = api.viewScanningInfo(request)

                // Serialising back to a tree lets the status blocks be checked by key whatever
                // fields the response class declares; a result that serialises to something other
                // than a JSON object (for example null, which gives JsonNull) throws here and
                // reaches the final catch as UnknownError.
                val response_json = Gson().toJsonTree(result).asJsonObject

                // A missing block counts as passing, so a response with none of the three keys
                // goes straight to Success.
                if(response_json.has("connection"))
                {
                    val response_status = Gson().fromJson(response_json.get("connection"),ResponseStatus::class.java)
                    // The comparison is exact, so values such as "NO", "yes" or an empty status
                    // all count as failure.
                    if(response_status.status != "YES")
                    {
                        // A blank server message falls back to UnknownError so the user is never
                        // shown empty text.
                        val message : UiText = if(response_status.message.isNotBlank())
                        {
                            UiText.DynamicText(response_status.message)
                        }
                        else
                        {
                            UiText.UnknownError
                        }

                        emit(DataResult.Failed(message))
                        // Stopping here means later blocks are not checked and Success is never
                        // emitted, so each collection yields Loading plus exactly one result.
                        return@flow
                    }
                }

                //check api
                if(response_json.has("session_status"))
                {
                    val response_status = Gson().fromJson(response_json.get("session_status"),ResponseStatus::class.java)
                    if(response_status.status != "YES")
                    {
                        val message : UiText = if(response_status.message.isNotBlank())
                        {
                            UiText.DynamicText(response_status.message)
                        }
                        else
                        {
                            UiText.UnknownError
                        }
                        // Session and login failures use AuthFailed, unlike the connection block,
                        // letting callers treat them differently from ordinary errors.
                        emit(DataResult.AuthFailed(message))
                        return@flow
                    }
                }

                //check api
                if(response_json.has("login_status"))
                {
                    val response_status = Gson().fromJson(response_json.get("login_status"),ResponseStatus::class.java)
                    if(response_status.status != "YES")
                    {
                        val message : UiText = if(response_status.message.isNotBlank())
                        {
                            UiText.DynamicText(response_status.message)
                        }
                        else
                        {
                            UiText.UnknownError
                        }
                        emit(DataResult.AuthFailed(message))
                        return@flow
                    }
                }


                // Passes on the original typed object; the JSON tree is used only for the checks.
                emit(DataResult.Success(result))
            } catch (e: IOException) {
                Log.e("API", "Error: " + e.stackTraceToString())
                emit(DataResult.Failed(UiText.StringResource(R.string.server_error)))
            } catch (e: HttpException) {
                // The HTTP code and message fill the http_error format arguments; unlike the other
                // branches, nothing is logged here.
                emit(DataResult.Failed(UiText.StringResource(R.string.http_error, e.code(), e.message())))
            } catch (e: Exception) {
                Log.e("API", "Error: " + e.stackTraceToString())
                emit(DataResult.Failed(UiText.UnknownError))
            }

        }
    }


    /**
     * Repeats the retrieveScanningInfo sequence against api.scan, with the same block order and
     * result mapping, so a change to the checks in one method usually needs the same change in the
     * other.
     */
    override fun scan(request: CheckerScanRequest): Flow<DataResult<CheckerScanResponse>> {
        return flow{

            emit(DataResult.Loading())
            try {
            val result = api.scan(request)

            val response_json = Gson().toJsonTree(result).asJsonObject

            if(response_json.has("connection"))
            {
                val response_status = Gson().fromJson(response_json.get("connection"),ResponseStatus::class.java)
                // For example, a "connection" block with status "NO" and message "Offline" yields
                // Failed(DynamicText("Offline")) and the flow ends.
                if(response_status.status != "YES")
                {
                    val message : UiText = if(response_status.message.isNotBlank())
                    {
                        UiText.DynamicText(response_status.message)
                    }
                    else
                    {
                        UiText.UnknownError
                    }

                    emit(DataResult.Failed(message))
                    return@flow
                }
            }

            //check api
            if(response_json.has("session_status"))
            {
                val response_status = Gson().fromJson(response_json.get("session_status"),ResponseStatus::class.java)
                if(response_status.status != "YES")
                {
                    val message : UiText = if(response_status.message.isNotBlank())
                    {
                        UiText.DynamicText(response_status.message)
                    }
                    else
                    {
                        UiText.UnknownError
                    }
                    emit(DataResult.AuthFailed(message))
                    return@flow
                }
            }

            //check api
            if(response_json.has("login_status"))
            {
                val response_status = Gson().fromJson(response_json.get("login_status"),ResponseStatus::class.java)
                if(response_status.status != "YES")
                {
                    val message : UiText = if(response_status.message.isNotBlank())
                    {
                        UiText.DynamicText(response_status.message)
                    }
                    else
                    {
                        UiText.UnknownError
                    }
                    emit(DataResult.AuthFailed(message))
                    return@flow
                }
            }

            // Reached only when every present status block reads "YES".
            emit(DataResult.Success(result))
            } catch (e: IOException) {
                Log.e("API", "Error: " + e.stackTraceToString())
                emit(DataResult.Failed(UiText.StringResource(R.string.server_error)))
            } catch (e: HttpException) {
                // For example, a 404 response gives http_error formatted with 404 and the reason
                // phrase.
                emit(DataResult.Failed(UiText.StringResource(R.string.http_error, e.code(), e.message())))
            } catch (e: Exception) {
                Log.e("API", "Error: " + e.stackTraceToString())
                // Any other error, such as a malformed status block, ends the flow with
                // UnknownError after logging its stack trace.
                emit(DataResult.Failed(UiText.UnknownError))
            }


        }
    }
}
