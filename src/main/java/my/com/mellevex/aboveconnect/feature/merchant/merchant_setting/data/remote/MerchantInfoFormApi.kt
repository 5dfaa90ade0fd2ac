/*
 * Declares a Retrofit call that posts a MerchantInfoFormRequest as the body to
 * merchant_info_form.php and suspends until the decoded MerchantInfoFormResponse is returned.
 */
package my.com.mellevex.aboveconnect.feature.merchant.merchant_setting.data.remote

import my.com.mellevex.aboveconnect.feature.merchant.merchant_setting.data.dto.MerchantInfoFormRequest
import my.com.mellevex.aboveconnect.feature.merchant.merchant_setting.data.dto.MerchantInfoFormResponse

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * A non-2xx reply or a network failure throws from merchantInfo instead of returning a response.
 */
interface MerchantInfoFormApi {

    /**
     * Posts the merchant info form request.
     */
    @POST("merchant_info_form.php")
    suspend fun merchantInfo(
        @Body request: MerchantInfoFormRequest
    ): MerchantInfoFormResponse
}
