/*
 * Declares the Retrofit endpoint that posts a reset-password request as the body to
 * reset_password.php and suspends until the parsed response arrives.
 */
package my.com.mellevex.aboveconnect.feature.auth.reset_password.data.remote

import my.com.mellevex.aboveconnect.feature.auth.reset_password.data.dto.ResetPasswordRequest
import my.com.mellevex.aboveconnect.feature.auth.reset_password.data.dto.ResetPasswordResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface ResetPasswordApi {
    @POST("reset_password.php")
    suspend fun resetPassword(@Body request: ResetPasswordRequest): ResetPasswordResponse
}
