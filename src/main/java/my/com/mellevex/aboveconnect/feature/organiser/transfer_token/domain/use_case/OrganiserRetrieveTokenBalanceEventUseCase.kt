/*
 * Turns a user and an event id into a balance request and hands it to the repository, returning
 * the repository's Flow unchanged so the caller controls when and where it is collected.
 */
package my.com.mellevex.aboveconnect.feature.organiser.transfer_token.domain.use_case

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.organiser.transfer_token.data.dto.OrganiserTokenBalanceRequest
import my.com.mellevex.aboveconnect.feature.organiser.transfer_token.data.dto.OrganiserTokenBalanceResponse
import my.com.mellevex.aboveconnect.feature.organiser.transfer_token.domain.repository.OrganiserTransferTokenRepository

class OrganiserRetrieveTokenBalanceEventUseCase @Inject constructor(
    private val repository: OrganiserTransferTokenRepository
) {
    operator fun invoke(
        user: User,
        eventId: String
    ): Flow<DataResult<OrganiserTokenBalanceResponse>> {
        // The user's id and token fill userId and sessionToken, so the request is made on behalf
        // of that user.
        val request = OrganiserTokenBalanceRequest(
            userId = user.id,
            sessionToken = user.token,
            eventId = eventId
        )
        // The method only builds and forwards the request; it does not collect the Flow itself.
        return repository.retrieveEvent(request)
    }
}
