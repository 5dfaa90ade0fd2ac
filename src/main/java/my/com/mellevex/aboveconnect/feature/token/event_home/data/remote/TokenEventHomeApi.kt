/*
 * Declares the Retrofit endpoint that posts a TokenEventHomeRequest as the JSON body to
 * main_token.php and suspends until the decoded TokenEventHomeResponse arrives.
 */
package my.com.mellevex.aboveconnect.feature.token.event_home.data.remote

import my.com.mellevex.aboveconnect.feature.token.event_home.data.dto.TokenEventHomeRequest
import my.com.mellevex.aboveconnect.feature.token.event_home.data.dto.TokenEventHomeResponse

import retrofit2.http.Body
import retrofit2.http.POST

interface TokenEventHomeApi {
    @POST("main_token.php")
    suspend fun main(@Body request: TokenEventHomeRequest): TokenEventHomeResponse
}
