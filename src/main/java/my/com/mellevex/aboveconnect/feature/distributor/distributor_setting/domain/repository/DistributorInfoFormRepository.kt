/*
 * Defines the one call the distributor info form use cases share: each builds a
 * DistributorInfoFormRequest, with action set to VIEW or SAVE, and returns the resulting Flow of
 * DataResult.
 */
package my.com.mellevex.aboveconnect.feature.distributor.distributor_setting.domain.repository

import kotlinx.coroutines.flow.Flow
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.feature.distributor.distributor_setting.data.dto.DistributorInfoFormRequest
import my.com.mellevex.aboveconnect.feature.distributor.distributor_setting.data.dto.DistributorInfoFormResponse

interface DistributorInfoFormRepository {
    fun distributorInfo(request : DistributorInfoFormRequest) : Flow<DataResult<DistributorInfoFormResponse>>
}
