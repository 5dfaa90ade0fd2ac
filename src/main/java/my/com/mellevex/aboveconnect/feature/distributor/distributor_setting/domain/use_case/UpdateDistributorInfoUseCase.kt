/*
 * Saves edited distributor details by packing the caller's Distributor, the user's id and token,
 * and the event id into a SAVE request for the shared repository.
 */
package my.com.mellevex.aboveconnect.feature.distributor.distributor_setting.domain.use_case

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.models.Distributor
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.distributor.distributor_setting.data.dto.DistributorInfoFormRequest
import my.com.mellevex.aboveconnect.feature.distributor.distributor_setting.data.dto.DistributorInfoFormResponse
import my.com.mellevex.aboveconnect.feature.distributor.distributor_setting.domain.repository.DistributorInfoFormRepository

class UpdateDistributorInfoUseCase @Inject constructor(
    private val repository: DistributorInfoFormRepository
) {
    /**
     * This differs from the view use case only in action SAVE and in sending the given distributor
     * instead of an empty one; the repository's Flow is returned without wrapping.
     */
    operator fun invoke(user : User, eventId : String, distributor: Distributor) : Flow<DataResult<DistributorInfoFormResponse>> {
        val request = DistributorInfoFormRequest(
            userId = user.id,
            sessionToken = user.token,
            eventId = eventId,
            action = "SAVE",
            formData = distributor
        )
        return repository.distributorInfo(request)
    }
}
