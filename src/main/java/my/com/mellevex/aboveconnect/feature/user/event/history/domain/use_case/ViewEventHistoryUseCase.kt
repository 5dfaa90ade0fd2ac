/*
 * Builds an event-history request from the user's id and session token plus the given event id,
 * then hands it to the repository and returns that flow unchanged.
 */
package my.com.mellevex.aboveconnect.feature.user.event.history.domain.use_case

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.user.event.history.data.dto.ViewEventHistoryRequest
import my.com.mellevex.aboveconnect.feature.user.event.history.data.dto.ViewEventHistoryResponse
import my.com.mellevex.aboveconnect.feature.user.event.history.domain.repository.ViewEventHistoryRepository

class ViewEventHistoryUseCase @Inject constructor(
    private val repository: ViewEventHistoryRepository,
) {

    /**
     * Not marked operator, so callers must write invoke(...) explicitly instead of calling the use
     * case like a function.
     */
    fun invoke(
        user: User,
        eventId: String,
    ): Flow<DataResult<ViewEventHistoryResponse>> {

        val request = ViewEventHistoryRequest(
            userId = user.id,
            sessionToken = user.token,
            eventId = eventId,
        )

        return repository.viewEventHistory(request)
    }
}
