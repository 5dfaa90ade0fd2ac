/*
 * Fetches an organiser's token quota as a flow that emits Loading and then exactly one outcome.
 * The API response is turned back into a Gson JSON tree so that three optional status blocks can
 * be checked by key, in order: connection, session_status, then login_status. The first block
 * whose status is not "YES" ends the flow with Failed or AuthFailed. If every present block
 * passes, the typed response is emitted as Success, and thrown errors become Failed results.
 */
package my.com.mellevex.aboveconnect.feature.organiser.token_quota.data.repository

import android.util.Log
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.organiser.token_quota.data.dto.OrganiserTokenQuotaRequest
import my.com.mellevex.aboveconnect.feature.organiser.token_quota.data.dto.OrganiserTokenQuotaResponse
import my.com.mellevex.aboveconnect.feature.organiser.token_quota.data.remote.OrganiserTokenQuotaApi
import my.com.mellevex.aboveconnect.feature.organiser.token_quota.domain.repository.OrganiserTokenQuotaRepository
import retrofit2.HttpException
import java.io.IOException

class OrganiserTokenQuotaRepositoryImpl(private val api: OrganiserTokenQuotaApi) :
    OrganiserTokenQuotaRepository {
    /**
     * The flow is cold, so each new collector triggers its own API call.
     */
    override fun retrieveQuota(request: OrganiserTokenQuotaRequest): Flow<DataResult<OrganiserTokenQuotaResponse>> = flow {
        emit(DataResult.Loading())
        try {
            val response = api.viewQuota(request)
            // Gson's default skips null fields, so a status block the server left null is absent
            // here and its check is skipped.
            val jsonObject = Gson().toJsonTree(response).asJsonObject

            if (jsonObject.has("connection")) {
                val connectionJsonObject = jsonObject.get("connection")
                val connectionResponse =
                    Gson().fromJson(connectionJsonObject, ResponseStatus::class.java)
                // The match is exact and case-sensitive, so "yes" or a null status counts as a
                // failure. A blank message falls back to the generic unknown-error text.
                if (connectionResponse.status != "YES") {
                    emit(
                        DataResult.Failed(
                            if (connectionResponse.message.isNotBlank()) UiText.DynamicText(
                                connectionResponse.message
                            ) else UiText.UnknownError
                        )
                    )
                    // Returning here is what stops a later Success from being emitted after a
                    // failure.
                    return@flow
                }
            }
            if (jsonObject.has("session_status")) {
                val sessionJsonObject = jsonObject["session_status"]
                val sessionResponse =
                    Gson().fromJson(sessionJsonObject, ResponseStatus::class.java)
                // Session and login failures are reported as AuthFailed rather than Failed. This
                // lets collectors tell expired credentials apart from connection problems.
                if (sessionResponse.status != "YES") {
                    emit(
                        DataResult.AuthFailed(
                            if (sessionResponse.message.isNotBlank()) UiText.DynamicText(
                                sessionResponse.message
                            ) else UiText.UnknownError
                        )
                    )
                    return@flow
                }
            }
            // Login is checked last, so a connection or session failure takes precedence in the
            // message shown.
            if (jsonObject.has("login_status")) {
                val loginJsonObject = jsonObject.get("login_status")
                val loginResponse =
                    Gson().fromJson(loginJsonObject, ResponseStatus::class.java)
                if (loginResponse.status != "YES") {
                    emit(
                        DataResult.AuthFailed(
                            if (loginResponse.message.isNotBlank()) UiText.DynamicText(
                                loginResponse.message
                            ) else UiText.UnknownError
                        )
                    )
                    return@flow
                }
            }

            // The original typed response is emitted, not the JSON tree used for the checks.
            emit(DataResult.Success(response))
        } catch (e: IOException) {
            Log.e("API", "Error: ${e.stackTraceToString()}")
            emit(DataResult.Failed(UiText.StringResource(R.string.server_error)))
        } catch (e: HttpException) {
            emit(
                DataResult.Failed(
                    UiText.StringResource(
                        R.string.http_error,
                        e.code(),
                        e.message()
                    )
                )
            )
        }
        catch (e: Exception) {
            // This handler catches anything not matched above and reports it without server
            // detail.
            Log.e("API","Error: ${e.stackTraceToString()}")
            emit(DataResult.Failed(UiText.UnknownError))
        }
    }
}
