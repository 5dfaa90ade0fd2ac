/*
 * Turns a signed-in user and an event id into a distributor list request and hands it to the
 * repository. Callers invoke the use case like a function. The user supplies both the id and the
 * session token, and the repository's flow is returned as is, with no collection or transformation
 * here.
 */
package my.com.mellevex.aboveconnect.feature.user.event.referral.domain.use_case

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.user.event.referral.data.dto.ListDistributorRequest
import my.com.mellevex.aboveconnect.feature.user.event.referral.data.dto.ListDistributorResponse
import my.com.mellevex.aboveconnect.feature.user.event.referral.domain.repository.ListDistributorRepository

class ListDistributorUseCase @Inject constructor(
    private val repository: ListDistributorRepository,
) {

    operator fun invoke(user: User, eventId: String): Flow<DataResult<ListDistributorResponse>> {

        val request = ListDistributorRequest(
            userId = user.id,
            sessionToken = user.token,
            eventId = eventId
        )

        return repository.listDistributor(request)
    }
}
