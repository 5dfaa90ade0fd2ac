/*
 * Retrofit interface that posts the history request as a JSON body to the organiser transaction
 * script and returns the parsed reply.
 */
package my.com.mellevex.aboveconnect.feature.organiser.transaction_history.data.remote

import my.com.mellevex.aboveconnect.feature.organiser.transaction_history.data.dto.OrganiserTransactionHistoryRequest
import my.com.mellevex.aboveconnect.feature.organiser.transaction_history.data.dto.OrganiserTransactionHistoryResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface OrganiserTransactionHistoryApi {
    /**
     * The path is resolved against the Retrofit base URL, and the function suspends, so callers
     * must run it inside a coroutine.
     */
    @POST("organiser_view_event_transaction.php")
    suspend fun viewTransactionHistory(
        @Body request: OrganiserTransactionHistoryRequest
    ): OrganiserTransactionHistoryResponse
}
