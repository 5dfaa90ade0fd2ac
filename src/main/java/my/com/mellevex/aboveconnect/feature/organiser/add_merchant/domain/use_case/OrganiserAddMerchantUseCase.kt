/*
 * Builds an add-merchant request from the signed-in user and the chosen event and merchant name,
 * then hands it to the repository. The caller only supplies the event id and username, and the
 * user's credentials are added here.
 */
package my.com.mellevex.aboveconnect.feature.organiser.add_merchant.domain.use_case

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.organiser.add_merchant.data.dto.OrganiserAddMerchantRequest
import my.com.mellevex.aboveconnect.feature.organiser.add_merchant.data.dto.OrganiserAddMerchantResponse
import my.com.mellevex.aboveconnect.feature.organiser.add_merchant.domain.repository.OrganiserAddMerchantRepository

class OrganiserAddMerchantUseCase @Inject constructor(
    private val repository: OrganiserAddMerchantRepository
) {
    /**
     * Copies the user's id and token into the request, so the session token travels with every
     * call. The repository's flow is returned as is, so its results and errors reach whoever
     * collects it.
     */
    operator fun invoke(
        user: User,
        eventId: String,
        merchantUserName: String
    ): Flow<DataResult<OrganiserAddMerchantResponse>> = repository.addMerchant(
        request = OrganiserAddMerchantRequest(
            userId = user.id,
            sessionToken = user.token,
            eventId = eventId,
            merchantUserName = merchantUserName
        )
    )
}
