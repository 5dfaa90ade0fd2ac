/*
 * Turns a user, event, merchant and action into an approve request, stamping in the user's id and
 * token, then hands it to the repository. It returns the repository's flow unchanged, so error and
 * result handling stay with the repository and the collector.
 */
package my.com.mellevex.aboveconnect.feature.organiser.approve_merchant.domain.use_case

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.organiser.approve_merchant.data.dto.OrganiserApproveMerchantRequest
import my.com.mellevex.aboveconnect.feature.organiser.approve_merchant.data.dto.OrganiserApproveMerchantResponse
import my.com.mellevex.aboveconnect.feature.organiser.approve_merchant.domain.repository.OrganiserApproveMerchantRepository

class OrganiserApproveMerchantUseCase @Inject constructor(
    private val repository: OrganiserApproveMerchantRepository
) {
    /**
     * The action string is passed through as given, with no check here on its value.
     */
    operator fun invoke(
        user: User,
        eventId: String,
        merchantId: String,
        action: String
    ): Flow<DataResult<OrganiserApproveMerchantResponse>> {
        // The arguments are positional and all strings, so they must stay in the request
        // constructor's order; a swap would still compile.
        val request = OrganiserApproveMerchantRequest(
            user.id,
            user.token,
            eventId,
            merchantId,
            action
        )
        return repository.approveMerchant(request)
    }
}
