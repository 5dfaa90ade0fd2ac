/*
 * Declares the two HTTP calls behind the organiser's merchant approval screen, for Retrofit to
 * implement. Each call suspends, sends its request object as a POST body and returns the decoded
 * response.
 */
package my.com.mellevex.aboveconnect.feature.organiser.approve_merchant.data.remote

import my.com.mellevex.aboveconnect.feature.organiser.approve_merchant.data.dto.OrganiserApproveMerchantRequest
import my.com.mellevex.aboveconnect.feature.organiser.approve_merchant.data.dto.OrganiserApproveMerchantResponse
import my.com.mellevex.aboveconnect.feature.organiser.approve_merchant.data.dto.OrganiserViewMerchantRequest
import my.com.mellevex.aboveconnect.feature.organiser.approve_merchant.data.dto.OrganiserViewMerchantResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface OrganiserApproveMerchantApi {
    /**
     * The path is relative, so it resolves against the Retrofit instance's base URL; a non-2xx
     * reply throws instead of returning a response.
     */
    @POST("organiser_view_merchant.php")
    suspend fun retrieveMerchant(
        @Body request: OrganiserViewMerchantRequest
    ): OrganiserViewMerchantResponse

    /**
     * Uses the same body-and-response pattern as retrieveMerchant, with its own request and
     * response types.
     */
    @POST("organiser_approve_merchant.php")
    suspend fun approveMerchant(
        @Body request: OrganiserApproveMerchantRequest
    ): OrganiserApproveMerchantResponse

}
