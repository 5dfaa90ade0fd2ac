/*
 * Declares the Retrofit endpoints for login: each suspend function posts its request object as the
 * body to a path relative to the base URL and returns the decoded response, so callers must call
 * it from a coroutine.
 */
package my.com.mellevex.aboveconnect.feature.auth.login.data.remote

import my.com.mellevex.aboveconnect.feature.auth.login.data.dto.FCMRequest
import my.com.mellevex.aboveconnect.feature.auth.login.data.dto.FCMResponse
import my.com.mellevex.aboveconnect.feature.auth.login.data.dto.LoginRequest
import my.com.mellevex.aboveconnect.feature.auth.login.data.dto.LoginResponse
import my.com.mellevex.aboveconnect.feature.auth.login.data.dto.ThirdPartyLoginRequest
import retrofit2.http.Body
import retrofit2.http.POST

interface LoginApi {

    @POST("login.php")
    suspend fun login(@Body request: LoginRequest): LoginResponse

    /**
     * Returns the same LoginResponse type as login.
     */
    @POST("login_with.php")
    suspend fun thirdPartyLogin(@Body request: ThirdPartyLoginRequest): LoginResponse

    @POST("update_fcm_token.php")
    suspend fun updateFCMToken(@Body request: FCMRequest): FCMResponse

}
