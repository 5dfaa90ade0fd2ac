/*
 * Builds a user-to-user token transfer request from the signed-in user, the event, the recipient's
 * name and the amount. It then delegates the request to the repository and returns its Flow as is.
 */
package my.com.mellevex.aboveconnect.feature.distributor.transfer_token.domain.use_case

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.distributor.transfer_token.data.dto.DistributorTransferTokenRequest
import my.com.mellevex.aboveconnect.feature.distributor.transfer_token.data.dto.DistributorTransferTokenResponse
import my.com.mellevex.aboveconnect.feature.distributor.transfer_token.domain.repository.DistributorTransferTokenRepository

class DistributorTransferTokenUseCase @Inject constructor(
    private val repository: DistributorTransferTokenRepository
) {
    operator fun invoke(
        user: User,
        eventId: String,
        targetUserName: String,
        amount: String
    ): Flow<DataResult<DistributorTransferTokenResponse>> {
        // targetUserName becomes toUserName and amount becomes tokenAmount word for word. The
        // amount stays a String, so nothing parses it or checks its range or sign before the
        // server receives it.
        val request = DistributorTransferTokenRequest(
            userId = user.id,
            sessionToken = user.token,
            eventId = eventId,
            toUserName = targetUserName,
            tokenAmount = amount
        )
        return repository.transferToken(request)
    }
}
