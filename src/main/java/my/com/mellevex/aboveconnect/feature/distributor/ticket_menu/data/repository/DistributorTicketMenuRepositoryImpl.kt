/*
 * Wraps one remote event lookup in a cold Flow that emits Loading, then a single outcome as a
 * DataResult. The reply is turned back into a JSON tree so three optional status objects can be
 * read by key. A failing "connection" status gives Failed, while failing "session_status" or
 * "login_status" gives AuthFailed. The checks run in that order, and the first failure ends the
 * flow. Exceptions map to Failed with user-facing text.
 */
package my.com.mellevex.aboveconnect.feature.distributor.ticket_menu.data.repository

import android.util.Log
import com.google.gson.Gson
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.util.UiText
import my.com.mellevex.aboveconnect.feature.distributor.ticket_menu.data.dto.DistributorTicketMenuRequest
import my.com.mellevex.aboveconnect.feature.distributor.ticket_menu.data.dto.DistributorTicketMenuResponse
import my.com.mellevex.aboveconnect.feature.distributor.ticket_menu.data.remote.DistributorTicketMenuApi
import my.com.mellevex.aboveconnect.feature.distributor.ticket_menu.domain.repository.DistributorTicketMenuRepository
import retrofit2.HttpException

class DistributorTicketMenuRepositoryImpl(private val api: DistributorTicketMenuApi):
    DistributorTicketMenuRepository {
        override fun retrieveEvent(request: DistributorTicketMenuRequest): Flow<DataResult<DistributorTicketMenuResponse>> =
            flow {
                emit(DataResult.Loading())
                try {
                    // Because the flow is cold, this request runs again on every collection.
                    val report = api.viewEvent(request)

                    // A tree allows the status checks to find fields by their JSON key names.
                    val jsonObj = Gson().toJsonTree(report).asJsonObject

                    if (jsonObj.has("connection")){
                        val status = Gson().fromJson(jsonObj["connection"], ResponseStatus::class.java)
                        // The match is exact, so "yes" or an empty status counts as a failure; a
                        // blank message falls back to generic unknown-error text.
                        if (status.status != "YES") {
                            val text = if (status.message.isNotBlank()) UiText.DynamicText(status.message) else UiText.UnknownError
                            emit(DataResult.Failed(text))
                            return@flow
                        }
                    }

                    // This is checked only after the connection status passes, so a reply failing
                    // both reports Failed rather than AuthFailed.
                    if (jsonObj.has("session_status")){
                        val status = Gson().fromJson(jsonObj["session_status"], ResponseStatus::class.java)
                        if (status.status != "YES") {
                            val text = if (status.message.isNotBlank()) UiText.DynamicText(status.message) else UiText.UnknownError
                            emit(DataResult.AuthFailed(text))
                            return@flow
                        }
                    }

                    if (jsonObj.has("login_status")){
                        val status = Gson().fromJson(jsonObj["login_status"], ResponseStatus::class.java)
                        if (status.status != "YES") {
                            val text = if (status.message.isNotBlank()) UiText.DynamicText(status.message) else UiText.UnknownError
                            emit(DataResult.AuthFailed(text))
                            return@flow
                        }
                    }

                    // This is reached only when every status present equals "YES"; a reply with
                    // none of the three keys also succeeds.
                    emit(DataResult.Success(report))

                } catch (e: IOException) {
                    Log.e("API", "Error: ${e.stackTraceToString()}")
                    emit(DataResult.Failed(UiText.StringResource(R.string.server_error)))
                } catch (e: HttpException) {
                    // The HTTP code and message fill the http_error string's format arguments.
                    emit(DataResult.Failed(UiText.StringResource(R.string.http_error, e.code(), e.message())))
                } catch (e: Exception) {
                    Log.e("API", "Error: ${e.stackTraceToString()}")
                    emit(DataResult.Failed(UiText.UnknownError))
                }
            }
}
