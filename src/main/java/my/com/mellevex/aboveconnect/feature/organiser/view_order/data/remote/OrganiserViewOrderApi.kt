/*
 * Declares the Retrofit call that posts a repeat order request as the body and returns the parsed
 * response.
 */
package my.com.mellevex.aboveconnect.feature.organiser.view_order.data.remote

import my.com.mellevex.aboveconnect.feature.organiser.view_order.data.dto.OrganiserRepeatOrderRequest
import my.com.mellevex.aboveconnect.feature.organiser.view_order.data.dto.OrganiserRepeatOrderResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface OrganiserViewOrderApi {

    /**
     * This path is relative to the Retrofit base URL, and because the function is suspend and
     * returns the body directly, non-2xx replies throw instead of returning.
     */
    @POST("organiser_repeat_order_payment.php")
    suspend fun repeatOrder(
        @Body request: OrganiserRepeatOrderRequest
    ): OrganiserRepeatOrderResponse
}
