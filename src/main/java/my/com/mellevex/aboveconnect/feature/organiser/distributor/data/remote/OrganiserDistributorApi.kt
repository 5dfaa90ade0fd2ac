/*
 * Retrofit endpoint that sends an OrganiserDistributorRequest as the body and returns the decoded
 * OrganiserDistributorResponse.
 */
package my.com.mellevex.aboveconnect.feature.organiser.distributor.data.remote

import my.com.mellevex.aboveconnect.feature.organiser.distributor.data.dto.OrganiserDistributorRequest
import my.com.mellevex.aboveconnect.feature.organiser.distributor.data.dto.OrganiserDistributorResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface OrganiserDistributorApi {

    /**
     * Relative path resolved against the Retrofit base URL; being suspend, the call must run
     * inside a coroutine.
     */
    @POST("organiser_view_distributor_list.php")
    suspend fun retrieveDistributorList(
        @Body request: OrganiserDistributorRequest,
    ): OrganiserDistributorResponse
}
