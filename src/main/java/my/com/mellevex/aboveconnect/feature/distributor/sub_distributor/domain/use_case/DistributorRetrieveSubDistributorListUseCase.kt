/*
 * Turns a user and an event id into a sub-distributor list request and returns the repository's
 * result flow unchanged. Callers call the instance directly as a function.
 */
package my.com.mellevex.aboveconnect.feature.distributor.sub_distributor.domain.use_case

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.distributor.sub_distributor.data.dto.DistributorSubDistributorRequest
import my.com.mellevex.aboveconnect.feature.distributor.sub_distributor.data.dto.DistributorSubDistributorResponse
import my.com.mellevex.aboveconnect.feature.distributor.sub_distributor.domain.repository.DistributorSubDistributorRepository

class DistributorRetrieveSubDistributorListUseCase @Inject constructor(

    private val repository: DistributorSubDistributorRepository
) {
    operator fun invoke(
        user: User,
        eventId: String
    ): Flow<DataResult<DistributorSubDistributorResponse>> {
        // Arguments are positional, so id, token and event id must stay in the order of the
        // request constructor's parameters.
        val request =
            DistributorSubDistributorRequest(user.id, user.token, eventId)

        // Adds no mapping or error handling, so collectors get each DataResult the repository
        // emits.
        return repository.retrieveSubDistributorList(request)
    }
}
