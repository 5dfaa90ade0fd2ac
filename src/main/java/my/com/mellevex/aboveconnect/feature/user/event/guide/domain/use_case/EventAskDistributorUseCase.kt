/*
 * Builds a contact request from the user, event ID and distributor ID, then hands it to the
 * repository and returns the repository's flow unchanged. Nothing runs until the caller collects
 * that flow.
 */
package my.com.mellevex.aboveconnect.feature.user.event.guide.domain.use_case

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.user.event.guide.data.dto.EventAskDistributorRequest
import my.com.mellevex.aboveconnect.feature.user.event.guide.data.dto.EventAskDistributorResponse
import my.com.mellevex.aboveconnect.feature.user.event.guide.domain.repository.EventBuyTokenRepository

/**
 * Holds no state of its own beyond the injected repository.
 */
class EventAskDistributorUseCase @Inject constructor(
    private val repository: EventBuyTokenRepository
) {
    /**
     * Performs no validation, so empty or blank IDs are forwarded as given.
     */
    operator fun invoke(user: User, eventId: String, distributorId: String) : Flow<DataResult<EventAskDistributorResponse>> {
        // Copies user.token into sessionToken, so the User passed in must carry the current
        // session token.
        val request = EventAskDistributorRequest(
            userId = user.id,
            sessionToken = user.token,
            eventId = eventId,
            distributorId = distributorId
        )
        return repository.askDistributor(request)
    }
}
