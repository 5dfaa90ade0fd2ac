/*
 * Declares one Retrofit call that posts the request and returns the parsed response.
 */
package my.com.mellevex.aboveconnect.feature.distributor.token_menu.data.remote

import my.com.mellevex.aboveconnect.feature.distributor.token_menu.data.dto.DistributorTokenMenuRequest
import my.com.mellevex.aboveconnect.feature.distributor.token_menu.data.dto.DistributorTokenMenuResponse

import retrofit2.http.Body
import retrofit2.http.POST

interface DistributorTokenMenuApi {
    /**
     * Resolved against the Retrofit base URL; being suspend, it must be called from a coroutine.
     */
    @POST("distributor_view_event.php")
    suspend fun viewEvent(@Body request: DistributorTokenMenuRequest): DistributorTokenMenuResponse
}
