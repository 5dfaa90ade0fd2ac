/*
 * Turns a signed-in user and an event id into a quota request, then hands it to the injected
 * repository.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_quota.domain.use_case

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.organiser.ticket_quota.data.dto.OrganiserTicketQuotaRequest
import my.com.mellevex.aboveconnect.feature.organiser.ticket_quota.data.dto.OrganiserTicketQuotaResponse
import my.com.mellevex.aboveconnect.feature.organiser.ticket_quota.domain.repository.OrganiserTicketQuotaRepository

class OrganiserRetrieveTicketQuotaUseCase
@Inject constructor(
    private val repository: OrganiserTicketQuotaRepository
) {
    operator fun invoke(user: User, eventId: String,): Flow<DataResult<OrganiserTicketQuotaResponse>> {
        // The arguments are positional, so their order (user id, user token, event id) must match
        // the parameter order of OrganiserTicketQuotaRequest.
        val request = OrganiserTicketQuotaRequest(
            user.id,
            user.token,
            eventId,
        )

        // Returns the repository's flow as it is; no mapping, retry or error handling happens in
        // this class.
        return repository.retrieveQuota(request)
    }
}
