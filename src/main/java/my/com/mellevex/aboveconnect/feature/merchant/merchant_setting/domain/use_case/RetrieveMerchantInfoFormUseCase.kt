/*
 * Builds a read request for one event's merchant info form and hands it to the shared repository.
 * The caller's id and token come from the User. The action is fixed to VIEW, and an empty Merchant
 * fills formData.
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

class RetrieveMerchantInfoFormUseCase @Inject constructor(
    private val repository: MerchantInfoFormRepository
) {

    operator fun invoke(user: User, eventId: String): Flow<DataResult<MerchantInfoFormResponse>> {
        val request = MerchantInfoFormRequest(
            userId = user.id,
            sessionToken = user.token,
            eventId = eventId,
            action = "VIEW",
            formData = Merchant()
        )

        // The repository's flow is returned unchanged, with no mapping or error handling here.
        return repository.merchantInfo(request)
    }

}
