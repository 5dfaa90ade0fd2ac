/*
 * Declares the Retrofit endpoint that posts a JoinAsDistributorRequest as the request body to
 * join_as_distributor_form.php and suspends until the parsed JoinAsDistributorResponse arrives.
 */
package my.com.mellevex.aboveconnect.feature.user.event.distributor.data.remote

import my.com.mellevex.aboveconnect.feature.user.event.distributor.data.dto.JoinAsDistributorRequest
import my.com.mellevex.aboveconnect.feature.user.event.distributor.data.dto.JoinAsDistributorResponse

import retrofit2.http.Body
import retrofit2.http.POST

interface JoinAsDistributorApi {
    @POST("join_as_distributor_form.php")
    suspend fun joinAsDistributor(
        @Body request: JoinAsDistributorRequest
    ): JoinAsDistributorResponse
}
