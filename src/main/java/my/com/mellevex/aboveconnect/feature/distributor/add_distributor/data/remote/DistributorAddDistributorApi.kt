/*
 * Declares the Retrofit endpoint that posts the add-distributor request and parses its JSON reply.
 */
package my.com.mellevex.aboveconnect.feature.distributor.add_distributor.data.remote

import my.com.mellevex.aboveconnect.feature.distributor.add_distributor.data.dto.DistributorAddDistributorRequest
import my.com.mellevex.aboveconnect.feature.distributor.add_distributor.data.dto.DistributorAddDistributorResponse

import retrofit2.http.Body
import retrofit2.http.POST

interface DistributorAddDistributorApi {

    /**
     * The relative path resolves against the Retrofit base URL, and the suspend call must run
     * inside a coroutine.
     */
    @POST("distributor_add_sub_distributor.php")
    suspend fun addDistributor(@Body request: DistributorAddDistributorRequest): DistributorAddDistributorResponse
}
