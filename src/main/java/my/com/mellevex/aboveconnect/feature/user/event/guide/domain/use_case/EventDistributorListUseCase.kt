/*
 * Builds a distributor list request from the user and event ID, then returns the repository's flow
 * unchanged. The request carries the user's ID and session token along with the event ID.
 */
package my.com.mellevex.aboveconnect.feature.user.event.guide.domain.use_case

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.user.event.guide.data.dto.EventDistributorListRequest
import my.com.mellevex.aboveconnect.feature.user.event.guide.data.dto.EventDistributorListResponse
import my.com.mellevex.aboveconnect.feature.user.event.guide.domain.repository.EventBuyTokenRepository

/**
 * Keeps no state of its own apart from the repository.
 */
class EventDistributorListUseCase @Inject constructor(
    private val repository: EventBuyTokenRepository
) {
    /**
     * Blank event IDs are not checked here and go straight into the request.
     */
    operator fun invoke(user: User, eventId: String) : Flow<DataResult<EventDistributorListResponse>> {
        // The session token is read from the given User, so a stale User sends a stale token.
        val request = EventDistributorListRequest(
            userId = user.id,
            sessionToken = user.token,
            eventId = eventId
        )
        return repository.listDistributor(request)
    }
}
