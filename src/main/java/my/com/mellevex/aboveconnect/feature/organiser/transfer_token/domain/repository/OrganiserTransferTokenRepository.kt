/*
 * Defines the contract that both organiser token use cases call: each method takes a request the
 * use case has already built and returns a Flow of DataResult wrapping the response, so callers
 * get results by collecting that Flow rather than as a direct return.
 */
package my.com.mellevex.aboveconnect.feature.organiser.transfer_token.domain.repository

import kotlinx.coroutines.flow.Flow

import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.feature.organiser.transfer_token.data.dto.OrganiserTokenBalanceRequest
import my.com.mellevex.aboveconnect.feature.organiser.transfer_token.data.dto.OrganiserTokenBalanceResponse
import my.com.mellevex.aboveconnect.feature.organiser.transfer_token.data.dto.OrganiserTransferTokenRequest
import my.com.mellevex.aboveconnect.feature.organiser.transfer_token.data.dto.OrganiserTransferTokenResponse

interface OrganiserTransferTokenRepository {

    fun transferToken(request: OrganiserTransferTokenRequest): Flow<DataResult<OrganiserTransferTokenResponse>>

    /**
     * Takes the same request type that the API's viewEvent call sends as its body.
     */
    fun retrieveEvent(request: OrganiserTokenBalanceRequest): Flow<DataResult<OrganiserTokenBalanceResponse>>
}
