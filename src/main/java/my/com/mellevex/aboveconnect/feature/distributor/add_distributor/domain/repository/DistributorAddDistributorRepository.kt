/*
 * Declares the contract for adding a distributor: one method takes a complete request and returns
 * a Flow of DataResult values, which the use case passes through to callers.
 */
package my.com.mellevex.aboveconnect.feature.distributor.add_distributor.domain.repository

import kotlinx.coroutines.flow.Flow

import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.feature.distributor.add_distributor.data.dto.DistributorAddDistributorRequest
import my.com.mellevex.aboveconnect.feature.distributor.add_distributor.data.dto.DistributorAddDistributorResponse

interface DistributorAddDistributorRepository {
    fun addDistributor(
        request: DistributorAddDistributorRequest
    ): Flow<DataResult<DistributorAddDistributorResponse>>
}
