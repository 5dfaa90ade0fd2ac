/*
 * Declares the Retrofit endpoint that posts a RegisterRequest as the JSON body to signup_email.php
 * and suspends until a RegisterResponse is parsed.
 */
package my.com.mellevex.aboveconnect.feature.auth.register.data.remote

import my.com.mellevex.aboveconnect.feature.auth.register.data.dto.RegisterRequest
import my.com.mellevex.aboveconnect.feature.auth.register.data.dto.RegisterResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface RegisterApi {
    @POST("signup_email.php")
    suspend fun register(@Body request: RegisterRequest): RegisterResponse
}
