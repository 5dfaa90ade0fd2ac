/*
 * Declares a Retrofit call that posts the form request as its body and suspends until the reply is
 * parsed.
 */
package my.com.mellevex.aboveconnect.feature.user.user_info.data.remote

import my.com.mellevex.aboveconnect.feature.user.user_info.data.dto.UserInfoFormRequest
import my.com.mellevex.aboveconnect.feature.user.user_info.data.dto.UserInfoFormResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface UserInfoFormApi {
    /**
     * The path is relative to the Retrofit instance's base URL.
     */
    @POST("user_info_form.php")
    suspend fun userInfo(
        @Body request: UserInfoFormRequest
    ): UserInfoFormResponse
}
