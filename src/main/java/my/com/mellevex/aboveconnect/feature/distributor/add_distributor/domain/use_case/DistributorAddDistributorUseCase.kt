/*
 * Turns a User, an event id and a distributor user name into one add-distributor request and hands
 * it to the injected repository, so callers never build the request themselves.
 */
package my.com.mellevex.aboveconnect.feature.distributor.add_distributor.domain.use_case

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.distributor.add_distributor.data.dto.DistributorAddDistributorRequest
import my.com.mellevex.aboveconnect.feature.distributor.add_distributor.data.dto.DistributorAddDistributorResponse
import my.com.mellevex.aboveconnect.feature.distributor.add_distributor.domain.repository.DistributorAddDistributorRepository

class DistributorAddDistributorUseCase @Inject constructor(
    private val repository: DistributorAddDistributorRepository
) {
    operator fun invoke(
        user: User,
        eventId: String,
        distributorUserName: String
    ): Flow<DataResult<DistributorAddDistributorResponse>> {
        // The arguments are positional, so their order must match the request's constructor: user
        // id, token, event id, then distributor user name.
        val request = DistributorAddDistributorRequest(
            user.id,
            user.token,
            eventId,
            distributorUserName
        )
        // The repository's Flow is returned unchanged.
        return repository.addDistributor(request)
    }
}
