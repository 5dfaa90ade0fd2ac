/*
 * Retrofit endpoint that posts the request as a JSON body and suspends until the parsed history
 * reply arrives.
 */
package my.com.mellevex.aboveconnect.feature.organiser.history.data.remote

import my.com.mellevex.aboveconnect.feature.organiser.history.data.dto.OrganiserHistoryRequest
import my.com.mellevex.aboveconnect.feature.organiser.history.data.dto.OrganiserHistoryResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface OrganiserHistoryApi {
    /**
     * Relative path, resolved against the Retrofit base URL; it must be called from a coroutine.
     */
    @POST("organiser_view_event_purchased_history.php")
    suspend fun viewHistory(@Body request: OrganiserHistoryRequest): OrganiserHistoryResponse
}
