/*
 * Builds a save request that carries the edited Merchant for one event and passes it to the same
 * repository call the view use case uses.
 */
package my.com.mellevex.aboveconnect.feature.merchant.merchant_setting.domain.use_case

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.models.Merchant
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.merchant.merchant_setting.data.dto.MerchantInfoFormRequest
import my.com.mellevex.aboveconnect.feature.merchant.merchant_setting.data.dto.MerchantInfoFormResponse
import my.com.mellevex.aboveconnect.feature.merchant.merchant_setting.domain.repository.MerchantInfoFormRepository

class UpdateMerchantInfoUseCase @Inject constructor(
    private val repository: MerchantInfoFormRepository
) {

    operator fun invoke(user: User, eventId: String, merchant: Merchant): Flow<DataResult<MerchantInfoFormResponse>> {
        // This has the same shape as the VIEW request except for action SAVE and the caller's
        // merchant as formData, so field changes must be kept in step across both use cases.
        val request = MerchantInfoFormRequest(
            userId = user.id,
            sessionToken = user.token,
            eventId = eventId,
            action = "SAVE",
            formData = merchant
        )
        return repository.merchantInfo(request)
    }

}
