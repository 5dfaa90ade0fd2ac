/*
 * Turns the logged-in user and an event id into a quota request and passes it to the repository,
 * returning that flow to the caller.
 */
package my.com.mellevex.aboveconnect.feature.organiser.token_quota.domain.use_case

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.organiser.token_quota.data.dto.OrganiserTokenQuotaRequest
import my.com.mellevex.aboveconnect.feature.organiser.token_quota.data.dto.OrganiserTokenQuotaResponse
import my.com.mellevex.aboveconnect.feature.organiser.token_quota.domain.repository.OrganiserTokenQuotaRepository

/**
 * The repository is supplied by constructor injection, and the use case keeps no state between
 * calls.
 */
class OrganiserRetrieveTokenQuotaUseCase @Inject constructor(
    private val repository: OrganiserTokenQuotaRepository
) {
    /**
     * To retrieve quota for a particular event
     *
     * @param user currently logged-in user
     */
    operator fun invoke(user: User, eventId: String): Flow<DataResult<OrganiserTokenQuotaResponse>> {
        // The request carries the user's id and session token along with the event id, so the
        // repository never needs the User object.
        val request = OrganiserTokenQuotaRequest(
            userId = user.id,
            sessionToken = user.token,
            eventId = eventId
        )

        // The flow is returned without mapping or error handling, so callers see exactly what the
        // repository emits.
        return repository.retrieveQuota(request)
    }
}
