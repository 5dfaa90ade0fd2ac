/*
 * Turns a user, an event id, a distributor id and an action string into an approve request, then
 * returns the repository's flow as it is, with nothing added or caught.
 */
package my.com.mellevex.aboveconnect.feature.organiser.approve_distributor.domain.use_case

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.organiser.approve_distributor.data.dto.OrganiserApproveDistributorRequest
import my.com.mellevex.aboveconnect.feature.organiser.approve_distributor.data.dto.OrganiserApproveDistributorResponse
import my.com.mellevex.aboveconnect.feature.organiser.approve_distributor.domain.repository.OrganiserApproveDistributorRepository

class OrganiserApproveDistributorUseCase @Inject constructor(
    private val repository: OrganiserApproveDistributorRepository
) {
    /**
     * The action is not checked here, so whatever string the caller gives reaches the server as
     * is.
     */
    operator fun invoke(
        user: User,
        eventId: String,
        distributorId: String,
        action: String
    ): Flow<DataResult<OrganiserApproveDistributorResponse>> {
        // The order must match the request constructor; eventId and distributorId are both String,
        // so swapping them would still compile but target the wrong record.
        val request = OrganiserApproveDistributorRequest(user.id, user.token, eventId, distributorId, action)
        return repository.approveDistributor(request)
    }
}
