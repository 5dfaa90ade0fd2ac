/*
 * Declares the Retrofit endpoint that posts a join-as-merchant request and suspends until the
 * reply is parsed.
 */
package my.com.mellevex.aboveconnect.feature.user.event.merchant.data.remote

import my.com.mellevex.aboveconnect.feature.user.event.merchant.data.dto.JoinAsMerchantRequest
import my.com.mellevex.aboveconnect.feature.user.event.merchant.data.dto.JoinAsMerchantResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface JoinAsMerchantApi {

    /**
     * The path resolves against the Retrofit base URL, and a non-2xx status throws rather than
     * returning.
     */
    @POST("join_as_merchant_form.php")
    suspend fun joinAsMerchant(
        @Body request: JoinAsMerchantRequest
    ): JoinAsMerchantResponse

}
