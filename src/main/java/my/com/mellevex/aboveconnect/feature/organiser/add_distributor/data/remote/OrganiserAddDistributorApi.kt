package my.com.mellevex.aboveconnect.feature.organiser.add_distributor.data.remote

import my.com.mellevex.aboveconnect.feature.organiser.add_distributor.data.dto.OrganiserAddDistributorRequest
import my.com.mellevex.aboveconnect.feature.organiser.add_distributor.data.dto.OrganiserAddDistributorResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit resolves the relative path against the base URL, and for a suspend call a non-2xx reply
 * throws HttpException instead of returning a body.
 */
interface OrganiserAddDistributorApi {
    /**
     * POST organiser_add_distributor.php
     * Adds the user named in the request to the event as a distributor.
     */
    @POST("organiser_add_distributor.php")
    suspend fun addDistributor(
        @Body request: OrganiserAddDistributorRequest,
    ): OrganiserAddDistributorResponse
}
