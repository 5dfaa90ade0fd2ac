/*
 * Fetches ticket quota data from the remote API and exposes it as a cold Flow of DataResult
 * states: Loading first, then one outcome. The typed response is turned back into a JSON tree so
 * optional status blocks can be read by key. They are checked in order: a failed connection block
 * gives Failed, a failed session or login block gives AuthFailed, and otherwise Success carries
 * the response. Exceptions from the call or the parsing become Failed with a string resource or an
 * unknown-error text.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_quota.data.repository

import android.util.Log
import com.google.gson.Gson
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.organiser.ticket_quota.data.dto.OrganiserTicketQuotaRequest
import my.com.mellevex.aboveconnect.feature.organiser.ticket_quota.data.dto.OrganiserTicketQuotaResponse
import my.com.mellevex.aboveconnect.feature.organiser.ticket_quota.data.remote.OrganiserTicketQuotaApi
import my.com.mellevex.aboveconnect.feature.organiser.ticket_quota.domain.repository.OrganiserTicketQuotaRepository
import retrofit2.HttpException

class OrganiserTicketQuotaRepositoryImpl(
    private val api: OrganiserTicketQuotaApi
): OrganiserTicketQuotaRepository {
    override fun retrieveQuota(
        request: OrganiserTicketQuotaRequest
    ): Flow<DataResult<OrganiserTicketQuotaResponse>> = flow {
        emit(DataResult.Loading())
        try {
            val response = api.viewQuota(request)
            // If the response does not serialise to a JSON object, this throws and ends in the
            // generic Exception branch.
            val jsonObject = Gson().toJsonTree(response).asJsonObject

            // Connection check
            if (jsonObject.has("connection")){
                val connectionResponse = Gson().fromJson(jsonObject["connection"], ResponseStatus::class.java)
                // Only the exact, case-sensitive value "YES" passes. A blank message falls back to
                // UnknownError.
                if (connectionResponse.status != "YES") {
                    emit(
                        DataResult.Failed(
                            connectionResponse.message.takeIf { it.isNotBlank() }
                                ?.let { UiText.DynamicText(it) } ?: UiText.UnknownError
                        )
                    )
                    // Ending the builder here means Success is never emitted after a failed check.
                    // The first failing block wins.
                    return@flow
                }
            }

            // Session check
            if (jsonObject.has("session_status")) {
                val sessionCheck = Gson().fromJson(jsonObject["session_status"], ResponseStatus::class.java)
                if (sessionCheck.status != "YES") {
                    // A session failure is reported as AuthFailed rather than Failed, so callers
                    // can handle it as an authentication problem.
                    emit(
                        DataResult.AuthFailed(
                            sessionCheck.message.takeIf { it.isNotBlank() }
                                ?.let { UiText.DynamicText(it) } ?: UiText.UnknownError
                        )
                    )
                    return@flow
                }
            }

            // Login check
            val loginCheck = if (jsonObject.has("login_status")) {
                Gson().fromJson(jsonObject["login_status"], ResponseStatus::class.java)
            } else null

            // A response without a login_status block is treated as passing this check.
            if (loginCheck != null && loginCheck.status != "YES") {
                emit(
                    DataResult.AuthFailed(
                        loginCheck.message.takeIf { it.isNotBlank() }
                            ?.let { UiText.DynamicText(it) } ?: UiText.UnknownError
                    )
                )
                return@flow
            }

            // Success path
            emit(DataResult.Success(response))

        } catch (e: IOException) {
            Log.e("API", "Error: ${e.stackTraceToString()}")
            emit(DataResult.Failed(UiText.StringResource(R.string.server_error)))
        } catch (e: HttpException) {
            // The HTTP status code and message are passed as format arguments to the http_error
            // string.
            emit(DataResult.Failed(
                UiText.StringResource(R.string.http_error, e.code(), e.message())
            ))
        } catch (e: Exception) {
            Log.e("API", "Error: ${e.stackTraceToString()}")
            emit(DataResult.Failed(UiText.UnknownError))
        }
    }
}
