/*
 * Wraps the distributor ticket lookup and ticket sale calls as flows that report progress and
 * outcome as DataResult values. Each flow emits Loading, calls the API, and turns the response
 * into a JSON tree so it can check the optional "connection", "session_status" and "login_status"
 * status blocks in that order. A failed "connection" gives Failed, while a failed session or login
 * gives AuthFailed. Only when every present block passes is the response emitted as Success.
 * Network, HTTP and other exceptions become Failed with a message picked for each kind.
 */
package my.com.mellevex.aboveconnect.feature.distributor.ticket_info.data.repository

import android.util.Log
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.distributor.ticket_info.data.dto.DistributorSellTicketInfoRequest
import my.com.mellevex.aboveconnect.feature.distributor.ticket_info.data.dto.DistributorSellTicketInfoResponse
import my.com.mellevex.aboveconnect.feature.distributor.ticket_info.data.dto.DistributorTicketInfoRequest
import my.com.mellevex.aboveconnect.feature.distributor.ticket_info.data.dto.DistributorTicketInfoResponse
import my.com.mellevex.aboveconnect.feature.distributor.ticket_info.data.remote.DistributorTicketInfoApi
import my.com.mellevex.aboveconnect.feature.distributor.ticket_info.domain.repository.DistributorTicketInfoRepository
import retrofit2.HttpException
import java.io.IOException

/**
 * Holds no state besides the API, and each call builds fresh Gson instances, so the two flows are
 * cold and independent.
 */
class DistributorTicketInfoRepositoryImpl(
    private val api: DistributorTicketInfoApi
) :DistributorTicketInfoRepository {
    /**
     * Each collection runs the request again and emits Loading followed by exactly one terminal
     * result.
     */
    override fun retrieveTicketInfo(request: DistributorTicketInfoRequest): Flow<DataResult<DistributorTicketInfoResponse>> = flow {
        emit(DataResult.Loading())
        try {
            val rsp = api.retrieveTicketInfo(request)
            // Gson leaves null fields out of the tree by default, so a status field that came back
            // null fails the has() check and is skipped rather than treated as failure.
            val jsonObject = Gson().toJsonTree(rsp).asJsonObject

            // connection
            if(jsonObject.has("connection")) {
                val responseStatus = Gson().fromJson(jsonObject.get("connection"), ResponseStatus::class.java)
                // The comparison is exact, so "yes" or an empty status counts as failure; a blank
                // server message falls back to UnknownError.
                if(responseStatus.status != "YES") {
                    emit(
                        DataResult.Failed(
                            message =  if (responseStatus.message.isNotBlank()) UiText.DynamicText(responseStatus.message) else UiText.UnknownError
                        )
                    )
                    // Returning here keeps the later checks from emitting a second result after
                    // Failed.
                    return@flow
                }
            }

            //session_status
            if(jsonObject.has("session_status")) {
                val responseStatus = Gson().fromJson(jsonObject.get("session_status"), ResponseStatus::class.java)
                // A failed session maps to AuthFailed instead of Failed, so collectors can tell an
                // expired session from a transport problem.
                if(responseStatus.status != "YES") {
                    emit(
                        DataResult.AuthFailed(
                            message = if (responseStatus.message.isNotBlank()) UiText.DynamicText(responseStatus.message) else UiText.UnknownError
                        )
                    )
                    return@flow
                }
            }

            // login_status
            if(!jsonObject.has("login_status")) {
                // A response with no login block passes once the earlier checks have passed.
                emit(DataResult.Success(rsp))
                return@flow
            }

            val responseStatus = Gson().fromJson(jsonObject.get("login_status"), ResponseStatus::class.java)
            // Success carries the original typed response, not the JSON tree that was only used
            // for the checks.
            if (responseStatus.status == "YES") {
                emit(DataResult.Success(rsp))
            } else {
                emit(
                    DataResult.AuthFailed(
                        message = if (responseStatus.message.isNotBlank()) UiText.DynamicText(responseStatus.message) else UiText.UnknownError
                    )
                )
            }
        } catch(e: IOException) {
            // IOException is caught before the general Exception, so connectivity problems get the
            // server_error text and not UnknownError.
            Log.e("API", "Error: ${e.stackTraceToString()}")
            emit(DataResult.Failed(
                message = UiText.StringResource(R.string.server_error)
            ))
        } catch(e: HttpException) {
            // This branch does not log; the HTTP code and message are passed as format arguments
            // to http_error.
            emit(DataResult.Failed(
                message = UiText.StringResource(R.string.http_error, e.code(), e.message())
            ))
        } catch(e: Exception) {
            // Catches anything else, including JSON conversion failures such as a status block
            // that does not match ResponseStatus.
            Log.e("API", "Error: ${e.stackTraceToString()}")
            emit(DataResult.Failed(
                message = UiText.UnknownError
            ))
        }

    }

    /**
     * Follows the same check order and result mapping as retrieveTicketInfo, against the sell
     * endpoint.
     */
    override fun sellTicket(request: DistributorSellTicketInfoRequest): Flow<DataResult<DistributorSellTicketInfoResponse>> = flow {
        emit(DataResult.Loading())
        try {
            val rsp = api.sellTicket(request)
            val jsonObject = Gson().toJsonTree(rsp).asJsonObject

            // connection
            if(jsonObject.has("connection")) {
                // Status blocks are read from the sale response's own JSON names, so they apply
                // only if its serialized form uses these keys.
                val responseStatus = Gson().fromJson(jsonObject.get("connection"), ResponseStatus::class.java)
                if(responseStatus.status != "YES") {
                    emit(
                        DataResult.Failed(
                            message =  if (responseStatus.message.isNotBlank()) UiText.DynamicText(responseStatus.message) else UiText.UnknownError
                        )
                    )
                    return@flow
                }
            }

            //session_status
            if(jsonObject.has("session_status")) {
                val responseStatus = Gson().fromJson(jsonObject.get("session_status"), ResponseStatus::class.java)
                // As in retrieval, a session status other than "YES" ends the flow with
                // AuthFailed.
                if(responseStatus.status != "YES") {
                    emit(
                        DataResult.AuthFailed(
                            message = if (responseStatus.message.isNotBlank()) UiText.DynamicText(responseStatus.message) else UiText.UnknownError
                        )
                    )
                    return@flow
                }
            }

            // login_status
            if(!jsonObject.has("login_status")) {
                // Passing both earlier checks with no login block emits Success here.
                emit(DataResult.Success(rsp))
                return@flow
            }

            val responseStatus = Gson().fromJson(jsonObject.get("login_status"), ResponseStatus::class.java)
            if (responseStatus.status == "YES") {
                emit(DataResult.Success(rsp))
            } else {
                emit(
                    DataResult.AuthFailed(
                        message = if (responseStatus.message.isNotBlank()) UiText.DynamicText(responseStatus.message) else UiText.UnknownError
                    )
                )
            }
        } catch(e: IOException) {
            Log.e("API", "Error: ${e.stackTraceToString()}")
            emit(DataResult.Failed(
                message = UiText.StringResource(R.string.server_error)
            ))
        } catch(e: HttpException) {
            // For example, a 500 reply gives http_error with 500 and the reply's status message.
            emit(DataResult.Failed(
                message = UiText.StringResource(R.string.http_error, e.code(), e.message())
            ))
        } catch(e: Exception) {
            // Logged with the same "API" tag as IOException, so both show together in logcat.
            Log.e("API", "Error: ${e.stackTraceToString()}")
            emit(DataResult.Failed(
                message = UiText.UnknownError
            ))
        }

    }


}
