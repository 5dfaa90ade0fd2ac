/*
 * Builds a MerchantMenuRequest from the user's id and token plus an event id, passes it to the
 * injected MerchantMenuRepository and returns the resulting flow unchanged.
 */
package my.com.mellevex.aboveconnect.feature.merchant.menu.domain.use_case

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.merchant.menu.data.dto.MerchantMenuRequest
import my.com.mellevex.aboveconnect.feature.merchant.menu.data.dto.MerchantMenuResponse
import my.com.mellevex.aboveconnect.feature.merchant.menu.domain.repository.MerchantMenuRepository

class MerchantRetrieveEventUseCase @Inject constructor(
    private val repository: MerchantMenuRepository
) {
    operator fun invoke(
        user: User,
        eventId: String
    ): Flow<DataResult<MerchantMenuResponse>> {
        // The user supplies both userId and sessionToken, so callers pass only the event id
        // alongside it.
        val request = MerchantMenuRequest(
            userId = user.id,
            sessionToken = user.token,
            eventId = eventId
        )
        return repository.retrieveEvent(request)
    }

}
