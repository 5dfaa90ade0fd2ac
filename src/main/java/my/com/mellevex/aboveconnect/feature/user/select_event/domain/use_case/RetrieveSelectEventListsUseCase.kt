/*
 * Builds a select-event request from a user's id and token and passes it to the injected
 * repository. The repository's flow is returned unchanged, so callers see exactly what the
 * repository emits.
 */
package my.com.mellevex.aboveconnect.feature.user.select_event.domain.use_case

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.user.select_event.data.dto.SelectEventRequest
import my.com.mellevex.aboveconnect.feature.user.select_event.data.dto.SelectEventResponse
import my.com.mellevex.aboveconnect.feature.user.select_event.domain.repository.SelectEventRepository

class RetrieveSelectEventListsUseCase @Inject constructor(
    private val repository: SelectEventRepository
) {
    /**
     * Called as useCase(user). The request is built positionally, id first and token second, so
     * reordering SelectEventRequest's constructor parameters would silently swap them.
     */
    operator fun invoke(user: User): Flow<DataResult<SelectEventResponse>> {
        return repository.retrieveSelectEventLists(
            SelectEventRequest(
                user.id,
                user.token
            )
        )
    }
}
