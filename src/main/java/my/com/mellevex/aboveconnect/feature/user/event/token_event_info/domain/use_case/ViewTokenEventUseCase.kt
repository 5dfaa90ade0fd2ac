/*
 * Builds a view request from a user and an event id and returns the repository's flow as is.
 */
package my.com.mellevex.aboveconnect.feature.user.event.token_event_info.domain.use_case

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.user.event.token_event_info.data.dto.ViewTokenEventRequest
import my.com.mellevex.aboveconnect.feature.user.event.token_event_info.data.dto.ViewTokenEventResponse
import my.com.mellevex.aboveconnect.feature.user.event.token_event_info.domain.repository.ViewTokenEventRepository

/**
 * Keeps no state of its own; each call goes straight to the injected repository.
 */
class ViewTokenEventUseCase @Inject constructor(
    private val repo: ViewTokenEventRepository
) {
    /**
     * Passes the user's id, then token, then the event id to the request constructor by position,
     * so that order must match the constructor.
     */
    operator fun invoke(
        user: User, eventId: String
    ): Flow<DataResult<ViewTokenEventResponse>> =
        repo.viewEvent(
            ViewTokenEventRequest(
                user.id,
                user.token,
                eventId
            )
        )
}
