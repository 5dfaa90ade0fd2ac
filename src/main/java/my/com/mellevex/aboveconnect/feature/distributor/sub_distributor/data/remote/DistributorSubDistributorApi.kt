/*
 * Declares the Retrofit call that posts the request body and suspends until the reply is
 * converted.
 */
package my.com.mellevex.aboveconnect.feature.distributor.sub_distributor.data.remote

import my.com.mellevex.aboveconnect.feature.distributor.sub_distributor.data.dto.DistributorSubDistributorRequest
import my.com.mellevex.aboveconnect.feature.distributor.sub_distributor.data.dto.DistributorSubDistributorResponse

import retrofit2.http.Body
import retrofit2.http.POST

interface DistributorSubDistributorApi {
    /**
     * The path resolves against the base URL; a non-2xx reply throws HttpException.
     */
    @POST("distributor_view_sub_distributor_list.php")
    suspend fun retrieveSubDistributorList(
        @Body request: DistributorSubDistributorRequest
    ): DistributorSubDistributorResponse
}
