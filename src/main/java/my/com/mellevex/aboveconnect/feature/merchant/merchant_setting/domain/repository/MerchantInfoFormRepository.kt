/*
 * Declares the one data-access call that both merchant form use cases share, whether they are
 * viewing or saving.
 */
package my.com.mellevex.aboveconnect.feature.merchant.merchant_setting.domain.repository

import kotlinx.coroutines.flow.Flow

import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.feature.merchant.merchant_setting.data.dto.MerchantInfoFormRequest
import my.com.mellevex.aboveconnect.feature.merchant.merchant_setting.data.dto.MerchantInfoFormResponse

interface MerchantInfoFormRepository {

    /**
     * The two callers build the same request type and differ only in its action and formData.
     */
    fun merchantInfo(request: MerchantInfoFormRequest): Flow<DataResult<MerchantInfoFormResponse>>

}
