/*
 * Retrofit interface whose viewEvent posts a MerchantMenuRequest body to merchant_view_event.php
 * and suspends until the reply is parsed into a MerchantMenuResponse.
 */
package my.com.mellevex.aboveconnect.feature.merchant.menu.data.remote

import my.com.mellevex.aboveconnect.feature.merchant.menu.data.dto.MerchantMenuRequest
import my.com.mellevex.aboveconnect.feature.merchant.menu.data.dto.MerchantMenuResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface MerchantMenuApi {
    /**
     * The path is relative, so Retrofit resolves it against the base URL of the instance that
     * creates this interface.
     */
    @POST("merchant_view_event.php")
    suspend fun viewEvent(@Body request: MerchantMenuRequest): MerchantMenuResponse
}
