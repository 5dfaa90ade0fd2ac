/*
 * Declares the Retrofit endpoint that posts a merchant history request as JSON and parses the
 * reply into the sales history response.
 */
package my.com.mellevex.aboveconnect.feature.merchant.history.data.remote

import my.com.mellevex.aboveconnect.feature.merchant.history.data.dto.MerchantHistoryRequest
import my.com.mellevex.aboveconnect.feature.merchant.history.data.dto.MerchantHistoryResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface MerchantHistoryApi {
    /**
     * The path is relative to the Retrofit base URL, and the call must run inside a coroutine.
     */
    @POST("merchant_view_sales.php")
    suspend fun viewSales(@Body request: MerchantHistoryRequest): MerchantHistoryResponse
}
