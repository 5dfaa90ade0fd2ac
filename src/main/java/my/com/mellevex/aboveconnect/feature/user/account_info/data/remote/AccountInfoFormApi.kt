/*
 * Declares the Retrofit endpoint that posts an AccountInfoFormRequest as the body and decodes the
 * reply into an AccountInfoFormResponse.
 */
package my.com.mellevex.aboveconnect.feature.user.account_info.data.remote

import my.com.mellevex.aboveconnect.feature.user.account_info.data.dto.AccountInfoFormRequest
import my.com.mellevex.aboveconnect.feature.user.account_info.data.dto.AccountInfoFormResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface AccountInfoFormApi {
    /**
     * The path is resolved against the Retrofit base URL; since the method suspends, it must be
     * called from a coroutine.
     */
    @POST("user_account_form.php")
    suspend fun accountInfo(@Body request: AccountInfoFormRequest): AccountInfoFormResponse
}
