/*
 * Declares the Retrofit endpoint that posts the quota request as the body and suspends until the
 * parsed response arrives.
 */
package my.com.mellevex.aboveconnect.feature.organiser.token_quota.data.remote

import my.com.mellevex.aboveconnect.feature.organiser.token_quota.data.dto.OrganiserTokenQuotaRequest
import my.com.mellevex.aboveconnect.feature.organiser.token_quota.data.dto.OrganiserTokenQuotaResponse

import retrofit2.http.Body
import retrofit2.http.POST

interface OrganiserTokenQuotaApi {
    /**
     * This path is resolved against the base URL of the Retrofit instance.
     */
    @POST("organiser_view_event_purchased.php")
    suspend fun viewQuota(@Body request: OrganiserTokenQuotaRequest): OrganiserTokenQuotaResponse
}
