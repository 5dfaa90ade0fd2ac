/*
 * Declares a Retrofit service whose two suspend calls each POST a request object as the body to a
 * script path relative to the client's base URL. Each call returns the converted response object.
 */
package my.com.mellevex.aboveconnect.feature.payment_spay.data.remote

import my.com.mellevex.aboveconnect.feature.payment_spay.data.dto.SPAYCheckOrderRequest
import my.com.mellevex.aboveconnect.feature.payment_spay.data.dto.SPAYCheckOrderResponse
import my.com.mellevex.aboveconnect.feature.payment_spay.data.dto.SPAYRepeatOrderRequest
import my.com.mellevex.aboveconnect.feature.payment_spay.data.dto.SPAYRepeatOrderResponse

import retrofit2.http.Body
import retrofit2.http.POST

interface SPAYPaymentApi {

    @POST("organiser_check_spay_status.php")
    suspend fun checkOrder(
        @Body request: SPAYCheckOrderRequest
    ): SPAYCheckOrderResponse

    /**
     * Takes a separate request type from checkOrder, which adds an event id.
     */
    @POST("organiser_repeat_order_payment.php")
    suspend fun repeatOrder(
        @Body request: SPAYRepeatOrderRequest
    ): SPAYRepeatOrderResponse
}
