/*
 * Retrofit interface that sends an OrganiserTicketQuotaRequest as the JSON body and suspends until
 * the parsed OrganiserTicketQuotaResponse arrives.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_quota.data.remote

import my.com.mellevex.aboveconnect.feature.organiser.ticket_quota.data.dto.OrganiserTicketQuotaRequest
import my.com.mellevex.aboveconnect.feature.organiser.ticket_quota.data.dto.OrganiserTicketQuotaResponse

import retrofit2.http.Body
import retrofit2.http.POST

interface OrganiserTicketQuotaApi {

    /**
     * The path is resolved against the Retrofit base URL. Because the method returns the body type
     * directly, a non-2xx reply throws rather than returning.
     */
    @POST("organiser_view_event_purchased.php")
    suspend fun viewQuota(
        @Body request: OrganiserTicketQuotaRequest
    ): OrganiserTicketQuotaResponse
}
