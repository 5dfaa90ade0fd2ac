/*
 * Builds a distributor-list request from a user and an event id, then returns the repository's
 * Flow to the caller with no mapping or error handling.
 */
package my.com.mellevex.aboveconnect.feature.organiser.distributor.domain.use_case

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.organiser.distributor.data.dto.OrganiserDistributorRequest
import my.com.mellevex.aboveconnect.feature.organiser.distributor.data.dto.OrganiserDistributorResponse
import my.com.mellevex.aboveconnect.feature.organiser.distributor.domain.repository.OrganiserDistributorRepository

class OrganiserRetrieveDistributorListUseCase @Inject constructor(
    private val repository: OrganiserDistributorRepository
) {
    /**
     * As an operator invoke, callers run it as useCase(user, eventId).
     */
    operator fun invoke (user: User, eventId: String): Flow<DataResult<OrganiserDistributorResponse>> {
        // The user's id and token fill the request's userId and sessionToken; no value is checked
        // before sending.
        val request = OrganiserDistributorRequest(
            userId = user.id,
            sessionToken = user.token,
            eventId = eventId
        )

        return repository.retrieveDistributorList(request)
    }
}
