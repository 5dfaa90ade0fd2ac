/*
 * Declares the two POST endpoints that the transfer feature calls through Retrofit. Each one sends
 * a request body and suspends until the typed response has been decoded.
 */
package my.com.mellevex.aboveconnect.feature.distributor.transfer_token.data.remote

import my.com.mellevex.aboveconnect.feature.distributor.transfer_token.data.dto.DistributorTokenBalanceRequest
import my.com.mellevex.aboveconnect.feature.distributor.transfer_token.data.dto.DistributorTokenBalanceResponse
import my.com.mellevex.aboveconnect.feature.distributor.transfer_token.data.dto.DistributorTransferTokenRequest
import my.com.mellevex.aboveconnect.feature.distributor.transfer_token.data.dto.DistributorTransferTokenResponse

import retrofit2.http.Body
import retrofit2.http.POST

interface DistributorTransferTokenApi {
    /**
     * The path is relative, so it is resolved against the base URL that the Retrofit instance was
     * built with.
     */
    @POST("wallet_transfer_user_to_user.php")
    suspend fun transferToken(@Body request: DistributorTransferTokenRequest): DistributorTransferTokenResponse

    @POST("distributor_view_token_balance.php")
    suspend fun viewTokenBalance(@Body request: DistributorTokenBalanceRequest): DistributorTokenBalanceResponse
}
