/*
 * Retrofit endpoint that posts a ListDistributorRequest as the body and suspends until the reply
 * is parsed into a ListDistributorResponse.
 */
package my.com.mellevex.aboveconnect.feature.user.event.referral.data.remote

import my.com.mellevex.aboveconnect.feature.user.event.referral.data.dto.ListDistributorRequest
import my.com.mellevex.aboveconnect.feature.user.event.referral.data.dto.ListDistributorResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface ListDistributorApi {
    /**
     * Relative path, resolved against the Retrofit instance's base URL.
     */
    @POST("join_as_distributor_referral_list.php")
    suspend fun listDistributor(
        @Body request : ListDistributorRequest
    ) : ListDistributorResponse
}
