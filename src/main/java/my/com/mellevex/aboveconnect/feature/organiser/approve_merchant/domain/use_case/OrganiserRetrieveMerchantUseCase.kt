/*
 * Turns a user, event and merchant into a view request, adding the user's id and token, and asks
 * the repository for that merchant's details. It returns the repository's flow untouched.
 */
package my.com.mellevex.aboveconnect.feature.organiser.approve_merchant.domain.use_case

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.organiser.approve_merchant.data.dto.OrganiserViewMerchantRequest
import my.com.mellevex.aboveconnect.feature.organiser.approve_merchant.data.dto.OrganiserViewMerchantResponse
import my.com.mellevex.aboveconnect.feature.organiser.approve_merchant.domain.repository.OrganiserApproveMerchantRepository

class OrganiserRetrieveMerchantUseCase @Inject constructor(
    private val repository: OrganiserApproveMerchantRepository
) {
    /**
     * The caller needs both IDs up front; this method does not look either one up.
     */
    operator fun invoke(
        user: User,
        eventId: String,
        merchantId: String
    ): Flow<DataResult<OrganiserViewMerchantResponse>> {
        // These positional string arguments must match the request constructor's order, or the
        // fields are silently swapped.
        val request = OrganiserViewMerchantRequest(
            user.id,
            user.token,
            eventId,
            merchantId
        )
        return repository.retrieveMerchant(request)
    }
}
