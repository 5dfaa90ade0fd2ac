/*
 * Declares the Retrofit endpoint that posts a tokens request and returns the parsed wallet balance
 * reply.
 */
package my.com.mellevex.aboveconnect.feature.user.tokens.data.remote

import my.com.mellevex.aboveconnect.feature.user.tokens.data.dto.TokensRequest
import my.com.mellevex.aboveconnect.feature.user.tokens.data.dto.TokensResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface TokensApi {

    /**
     * Suspends until the reply arrives; a non-2xx HTTP status is thrown as an HttpException, which
     * the repository catches.
     */
    @POST("view_wallet_balance.php")
    suspend fun viewWalletBalance(@Body request: TokensRequest): TokensResponse

}
