/*
 * Declares the Retrofit endpoints for an organiser to act on a distributor's application and to
 * fetch one distributor's details; each call POSTs its request object as the body and suspends
 * until the parsed response arrives.
 */
package my.com.mellevex.aboveconnect.feature.organiser.approve_distributor.data.remote

import my.com.mellevex.aboveconnect.feature.organiser.approve_distributor.data.dto.OrganiserApproveDistributorRequest
import my.com.mellevex.aboveconnect.feature.organiser.approve_distributor.data.dto.OrganiserApproveDistributorResponse
import my.com.mellevex.aboveconnect.feature.organiser.approve_distributor.data.dto.OrganiserViewDistributorRequest
import my.com.mellevex.aboveconnect.feature.organiser.approve_distributor.data.dto.OrganiserViewDistributorResponse

import retrofit2.http.Body
import retrofit2.http.POST

interface OrganiserApproveDistributorApi {
    /**
     * A relative path resolved against the Retrofit base URL; it serves both approval and
     * rejection, chosen by the request's action field.
     */
    @POST("organiser_approve_distributor.php")
    suspend fun approveDistributor(@Body request: OrganiserApproveDistributorRequest): OrganiserApproveDistributorResponse

    @POST("organiser_view_distributor.php")
    suspend fun retrieveDistributor(@Body request: OrganiserViewDistributorRequest): OrganiserViewDistributorResponse
}
