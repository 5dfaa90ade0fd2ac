/*
 * Retrofit interface for the history endpoint: it posts a HistoryRequest as the JSON body and
 * suspends until the reply is parsed into a HistoryResponse.
 */
package my.com.mellevex.aboveconnect.feature.user.history.data.remote

import my.com.mellevex.aboveconnect.feature.user.history.data.dto.HistoryRequest
import my.com.mellevex.aboveconnect.feature.user.history.data.dto.HistoryResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface HistoryApi {

    @POST("view_all_transaction.php")
    suspend fun viewAllTransaction(@Body request: HistoryRequest): HistoryResponse
}
