/*
 * Declares the data source contract for fetching an event's distributor list, which reports its
 * outcome as a stream of DataResult values wrapping the response.
 */
package my.com.mellevex.aboveconnect.feature.user.event.referral.domain.repository

import kotlinx.coroutines.flow.Flow

import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.feature.user.event.referral.data.dto.ListDistributorRequest
import my.com.mellevex.aboveconnect.feature.user.event.referral.data.dto.ListDistributorResponse

interface ListDistributorRepository {

    fun listDistributor(request: ListDistributorRequest): Flow<DataResult<ListDistributorResponse>>
}
