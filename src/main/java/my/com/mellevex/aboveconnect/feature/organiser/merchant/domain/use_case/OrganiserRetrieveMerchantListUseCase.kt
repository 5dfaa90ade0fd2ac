/*
 * Builds a merchant-list request from a User's id and token plus an event id, then passes it to
 * the injected repository and returns the repository's Flow unchanged.
 */
package my.com.mellevex.aboveconnect.feature.organiser.merchant.domain.use_case

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.organiser.merchant.data.dto.OrganiserMerchantRequest
import my.com.mellevex.aboveconnect.feature.organiser.merchant.data.dto.OrganiserMerchantResponse
import my.com.mellevex.aboveconnect.feature.organiser.merchant.domain.repository.OrganiserMerchantRepository

class OrganiserRetrieveMerchantListUseCase @Inject constructor(
    private val repository: OrganiserMerchantRepository
) {
    operator fun invoke(user: User, eventId: String): Flow<DataResult<OrganiserMerchantResponse>> {
        // The arguments are positional (user id, token, event id), so their order must match the
        // request constructor.
        val request = OrganiserMerchantRequest(
            user.id,
            user.token,
            eventId
        )
        return repository.retrieveMerchantList(request)
    }
}
