/*
 * Retrofit posts an OrganiserMerchantRequest as the JSON body to the merchant-list script and
 * suspends until the reply is parsed into OrganiserMerchantResponse.
 */
package my.com.mellevex.aboveconnect.feature.organiser.merchant.data.remote

import my.com.mellevex.aboveconnect.feature.organiser.merchant.data.dto.OrganiserMerchantRequest
import my.com.mellevex.aboveconnect.feature.organiser.merchant.data.dto.OrganiserMerchantResponse

import retrofit2.http.Body
import retrofit2.http.POST

interface OrganiserMerchantApi {

    /**
     * The path is relative, so it resolves against the Retrofit instance's base URL.
     */
    @POST("organiser_view_merchant_list.php")
    suspend fun retrieveMerchantList(@Body request: OrganiserMerchantRequest): OrganiserMerchantResponse
}
