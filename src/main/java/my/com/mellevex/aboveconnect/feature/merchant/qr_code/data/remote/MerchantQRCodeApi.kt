/*
 * Retrofit interface declaring the merchant info form endpoint.
 */
package my.com.mellevex.aboveconnect.feature.merchant.qr_code.data.remote

import my.com.mellevex.aboveconnect.feature.merchant.qr_code.data.dto.MerchantQRCodeRequest
import my.com.mellevex.aboveconnect.feature.merchant.qr_code.data.dto.MerchantQRCodeResponse

import retrofit2.http.Body
import retrofit2.http.POST

interface MerchantQRCodeApi {
    /**
     * Suspends until the HTTP call completes; a non-2xx status throws HttpException instead of
     * returning a body.
     */
    @POST("merchant_info_form.php")
    suspend fun merchantInfo(
        @Body request: MerchantQRCodeRequest
    ): MerchantQRCodeResponse
}
