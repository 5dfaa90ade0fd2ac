/*
 * Contract for fetching a distributor's transaction history: one request goes in, and a Flow of
 * DataResult values wrapping the response comes out.
 */
package my.com.mellevex.aboveconnect.feature.distributor.history.domain.repository

import kotlinx.coroutines.flow.Flow
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.feature.distributor.history.data.dto.DistributorHistoryRequest
import my.com.mellevex.aboveconnect.feature.distributor.history.data.dto.DistributorHistoryResponse

interface DistributorHistoryRepository {
    fun retrieveTransactionHistory(request: DistributorHistoryRequest): Flow<DataResult<DistributorHistoryResponse>>
}
