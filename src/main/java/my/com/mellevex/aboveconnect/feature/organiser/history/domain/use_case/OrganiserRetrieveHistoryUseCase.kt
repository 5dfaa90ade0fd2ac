/*
 * Turns a user and an event id into a history request and returns the repository's flow unchanged,
 * so the caller collects and handles each result itself.
 */
package my.com.mellevex.aboveconnect.feature.organiser.history.domain.use_case

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.organiser.history.data.dto.OrganiserHistoryRequest
import my.com.mellevex.aboveconnect.feature.organiser.history.data.dto.OrganiserHistoryResponse
import my.com.mellevex.aboveconnect.feature.organiser.history.domain.repository.OrganiserHistoryRepository

class OrganiserRetrieveHistoryUseCase @Inject constructor(
    private val repository: OrganiserHistoryRepository
) {
    operator fun invoke(user: User, eventId: String): Flow<DataResult<OrganiserHistoryResponse>> {
        // The request takes its fields in this order: user id, user token, event id.
        return repository.retrieveHistory(OrganiserHistoryRequest(user.id, user.token, eventId))
    }
}
