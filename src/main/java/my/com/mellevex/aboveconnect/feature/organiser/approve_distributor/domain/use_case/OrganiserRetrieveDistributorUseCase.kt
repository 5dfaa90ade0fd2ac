/*
 * Builds a view request from the user's id and token plus the event and distributor ids, then
 * returns the repository's flow of the distributor details unchanged.
 */
package my.com.mellevex.aboveconnect.feature.organiser.approve_distributor.domain.use_case

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.organiser.approve_distributor.data.dto.OrganiserViewDistributorRequest
import my.com.mellevex.aboveconnect.feature.organiser.approve_distributor.data.dto.OrganiserViewDistributorResponse
import my.com.mellevex.aboveconnect.feature.organiser.approve_distributor.domain.repository.OrganiserApproveDistributorRepository

class OrganiserRetrieveDistributorUseCase @Inject constructor(
    private val repository: OrganiserApproveDistributorRepository
) {
    operator fun invoke(
        user: User,
        eventId: String,
        distributorId: String
    ): Flow<DataResult<OrganiserViewDistributorResponse>> {
        // The user's id and token travel in the body of each request, so a user with a missing
        // token still produces a request here.
        val request = OrganiserViewDistributorRequest(user.id, user.token, eventId, distributorId)
        return repository.retrieveDistributor(request)
    }
}
