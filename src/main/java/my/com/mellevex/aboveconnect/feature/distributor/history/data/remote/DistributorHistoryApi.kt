/*
 * Retrofit interface with one suspending POST that sends the history request DTO as its body and
 * returns the parsed response.
 */
package my.com.mellevex.aboveconnect.feature.distributor.history.data.remote

import my.com.mellevex.aboveconnect.feature.distributor.history.data.dto.DistributorHistoryRequest
import my.com.mellevex.aboveconnect.feature.distributor.history.data.dto.DistributorHistoryResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface DistributorHistoryApi {
    /**
     * A relative path, resolved against the base URL of the Retrofit instance that creates this
     * interface.
     */
    @POST("distributor_view_transaction.php")
    suspend fun viewTransactionHistory(
        @Body request: DistributorHistoryRequest,
    ): DistributorHistoryResponse
}
