/*
 * Fetches one distributor's details for an event by packing the user's id and token with the event
 * and distributor ids into a view request, then returns the repository flow as is.
 */
package my.com.mellevex.aboveconnect.feature.distributor.approve_distributor.domain.use_case

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.distributor.approve_distributor.data.dto.DistributorViewDistributorRequest
import my.com.mellevex.aboveconnect.feature.distributor.approve_distributor.data.dto.DistributorViewDistributorResponse
import my.com.mellevex.aboveconnect.feature.distributor.approve_distributor.domain.repository.DistributorApproveDistributorRepository

class DistributorRetrieveDistributorUseCase @Inject constructor(
    private val repository: DistributorApproveDistributorRepository,
) {

    operator fun invoke(user: User, eventId: String, distributorId: String): Flow<DataResult<DistributorViewDistributorResponse>> {

        // The arguments are positional: swapping eventId and distributorId would still compile,
        // since both are strings, but would send the wrong ids.
        val request = DistributorViewDistributorRequest(user.id, user.token, eventId, distributorId)

        return repository.retrieveDistributor(request)
    }
}
