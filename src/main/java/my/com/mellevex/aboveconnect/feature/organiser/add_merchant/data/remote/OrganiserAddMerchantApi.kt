/*
 * Retrofit interface that posts an add-merchant request and returns the decoded reply.
 */
package my.com.mellevex.aboveconnect.feature.organiser.add_merchant.data.remote

import my.com.mellevex.aboveconnect.feature.organiser.add_merchant.data.dto.OrganiserAddMerchantRequest
import my.com.mellevex.aboveconnect.feature.organiser.add_merchant.data.dto.OrganiserAddMerchantResponse

import retrofit2.http.Body
import retrofit2.http.POST

interface OrganiserAddMerchantApi {

    /**
     * The path is resolved against the Retrofit base URL. Because the function suspends, it must
     * be called from a coroutine.
     */
    @POST("organiser_add_merchant.php")
    suspend fun addMerchant(
        @Body request: OrganiserAddMerchantRequest
    ): OrganiserAddMerchantResponse
}
