/*
 * Declares the Retrofit calls for the organiser token feature; each one suspends, sends its
 * request object as the POST body and returns the parsed response.
 */
package my.com.mellevex.aboveconnect.feature.organiser.transfer_token.data.remote

import my.com.mellevex.aboveconnect.feature.organiser.transfer_token.data.dto.OrganiserTokenBalanceRequest
import my.com.mellevex.aboveconnect.feature.organiser.transfer_token.data.dto.OrganiserTokenBalanceResponse
import my.com.mellevex.aboveconnect.feature.organiser.transfer_token.data.dto.OrganiserTransferTokenRequest
import my.com.mellevex.aboveconnect.feature.organiser.transfer_token.data.dto.OrganiserTransferTokenResponse

import retrofit2.http.Body
import retrofit2.http.POST

interface OrganiserTransferTokenApi {

    /**
     * The path is relative, so it resolves against the base URL of whichever Retrofit instance
     * creates this interface.
     */
    @POST("wallet_transfer_event_to_user.php")
    suspend fun transferToken(@Body request: OrganiserTransferTokenRequest): OrganiserTransferTokenResponse

    @POST("organiser_view_event.php")
    suspend fun viewEvent(@Body request: OrganiserTokenBalanceRequest): OrganiserTokenBalanceResponse
}
