/*
 * Declares the two Retrofit POST endpoints of this feature: one sends an approval decision and one
 * fetches a distributor's details, each sending its request object as the body.
 */
package my.com.mellevex.aboveconnect.feature.distributor.approve_distributor.data.remote

import my.com.mellevex.aboveconnect.feature.distributor.approve_distributor.data.dto.DistributorApproveDistributorRequest
import my.com.mellevex.aboveconnect.feature.distributor.approve_distributor.data.dto.DistributorApproveDistributorResponse
import my.com.mellevex.aboveconnect.feature.distributor.approve_distributor.data.dto.DistributorViewDistributorRequest
import my.com.mellevex.aboveconnect.feature.distributor.approve_distributor.data.dto.DistributorViewDistributorResponse

import retrofit2.http.Body
import retrofit2.http.POST

interface DistributorApproveDistributorApi {

    /**
     * The path is relative to the Retrofit base URL; as a suspend call it returns the decoded body
     * or throws on failure.
     */
    @POST("distributor_approve_sub_distributor.php")
    suspend fun approveDistributor(
        @Body request: DistributorApproveDistributorRequest,
    ): DistributorApproveDistributorResponse

    @POST("distributor_view_sub_distributor.php")
    suspend fun retrieveDistributor(
        @Body request: DistributorViewDistributorRequest,
    ): DistributorViewDistributorResponse
}
