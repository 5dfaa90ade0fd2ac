/*
 * Turns an approve or reject decision from the screen into a repository call: it copies the user's
 * id and token plus the event, distributor and action strings into a request and returns the
 * repository's flow unchanged.
 */
package my.com.mellevex.aboveconnect.feature.distributor.approve_distributor.domain.use_case

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.distributor.approve_distributor.data.dto.DistributorApproveDistributorRequest
import my.com.mellevex.aboveconnect.feature.distributor.approve_distributor.data.dto.DistributorApproveDistributorResponse
import my.com.mellevex.aboveconnect.feature.distributor.approve_distributor.domain.repository.DistributorApproveDistributorRepository

class DistributorApproveDistributorUseCase @Inject constructor(
    private val repository: DistributorApproveDistributorRepository,
) {

    operator fun invoke(user: User, eventId: String, distributorId: String, action: String): Flow<DataResult<DistributorApproveDistributorResponse>> {
        // The arguments are positional, so their order must match the request constructor; action
        // is passed through without any check on its value.
        val request = DistributorApproveDistributorRequest(
            user.id,
            user.token,
            eventId,
            distributorId,
            action
        )

        return repository.approveDistributor(request)
    }
}
