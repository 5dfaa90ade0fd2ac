package my.com.mellevex.aboveconnect.feature.distributor.distributor_setting.domain.use_case

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.models.Distributor
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.distributor.distributor_setting.data.dto.DistributorInfoFormRequest
import my.com.mellevex.aboveconnect.feature.distributor.distributor_setting.data.dto.DistributorInfoFormResponse
import my.com.mellevex.aboveconnect.feature.distributor.distributor_setting.domain.repository.DistributorInfoFormRepository

class RetrieveDistributorInfoFormUseCase @Inject constructor(
    private val repository: DistributorInfoFormRepository
) {
    operator fun invoke(user : User, eventId : String) : Flow<DataResult<DistributorInfoFormResponse>> {
        // A VIEW request still needs a formData argument, so an empty Distributor() fills it
        // and no caller data is sent.
        val request = DistributorInfoFormRequest(
            userId = user.id,
            sessionToken = user.token,
            eventId = eventId,
            action = "VIEW",
            formData = Distributor()
        )
        // This is the same repository call the save use case makes; only action and formData
        // differ.
        return repository.distributorInfo(request)
    }
}
