/*
 * Retrofit contract for buying an organiser plan: three suspend POST calls, each sending one
 * request object as the body and returning a typed response. Retrofit generates the
 * implementation, callers must invoke these from a coroutine, and HTTP errors surface as thrown
 * exceptions rather than returned values.
 */
package my.com.mellevex.aboveconnect.feature.organiser.purchase_plan.data.remote

import my.com.mellevex.aboveconnect.feature.organiser.purchase_plan.data.dto.OrganiserCheckoutConfirmationRequest
import my.com.mellevex.aboveconnect.feature.organiser.purchase_plan.data.dto.OrganiserCheckoutConfirmationResponse
import my.com.mellevex.aboveconnect.feature.organiser.purchase_plan.data.dto.OrganiserGenerateOrderRequest
import my.com.mellevex.aboveconnect.feature.organiser.purchase_plan.data.dto.OrganiserGenerateOrderResponse
import my.com.mellevex.aboveconnect.feature.organiser.purchase_plan.data.dto.OrganiserPurchasePlanRequest
import my.com.mellevex.aboveconnect.feature.organiser.purchase_plan.data.dto.OrganiserPurchasePlanResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface OrganiserPurchasePlanApi {
    /**
     * Relative path, resolved against the Retrofit base URL; adding a leading slash would drop any
     * path segment of that base.
     */
    @POST("organiser_plan_price.php")
    suspend fun viewPlan(@Body request: OrganiserPurchasePlanRequest): OrganiserPurchasePlanResponse

    @POST("organiser_checkout_confirmation.php")
    suspend fun previewPayment(@Body request: OrganiserCheckoutConfirmationRequest): OrganiserCheckoutConfirmationResponse

    @POST("organiser_checkout_generate_order.php")
    suspend fun generateOrder(@Body request: OrganiserGenerateOrderRequest): OrganiserGenerateOrderResponse
}
