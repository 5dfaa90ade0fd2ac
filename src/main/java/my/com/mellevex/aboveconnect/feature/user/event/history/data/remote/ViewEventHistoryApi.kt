/*
 * Declares the Retrofit endpoint that posts a ViewEventHistoryRequest as the JSON body to
 * view_event_transaction.php and suspends until the parsed ViewEventHistoryResponse returns.
 */
package my.com.mellevex.aboveconnect.feature.user.event.history.data.remote

import my.com.mellevex.aboveconnect.feature.user.event.history.data.dto.ViewEventHistoryRequest
import my.com.mellevex.aboveconnect.feature.user.event.history.data.dto.ViewEventHistoryResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface ViewEventHistoryApi {
    @POST("view_event_transaction.php")
    suspend fun viewEventHistory(@Body request: ViewEventHistoryRequest): ViewEventHistoryResponse
}
