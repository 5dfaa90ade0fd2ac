/*
 * Builds a token transfer request from the user, an event, a recipient user name and an amount,
 * then forwards it to the repository and returns its Flow.
 */
package my.com.mellevex.aboveconnect.feature.organiser.transfer_token.domain.use_case

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.organiser.transfer_token.data.dto.OrganiserTransferTokenRequest
import my.com.mellevex.aboveconnect.feature.organiser.transfer_token.data.dto.OrganiserTransferTokenResponse
import my.com.mellevex.aboveconnect.feature.organiser.transfer_token.domain.repository.OrganiserTransferTokenRepository

class OrganiserTransferTokenUseCase @Inject constructor(
    private val repository: OrganiserTransferTokenRepository
) {
    operator fun invoke(
        user: User,
        eventId: String,
        targetUserName: String,
        amount: String
    ): Flow<DataResult<OrganiserTransferTokenResponse>> {
        // The amount passes through as the given string with no parsing or range check in this
        // method, and targetUserName is sent under the toUserName field.
        val request = OrganiserTransferTokenRequest(
            userId = user.id,
            sessionToken = user.token,
            eventId = eventId,
            toUserName = targetUserName,
            tokenAmount = amount
        )
        return repository.transferToken(request)
    }
}
