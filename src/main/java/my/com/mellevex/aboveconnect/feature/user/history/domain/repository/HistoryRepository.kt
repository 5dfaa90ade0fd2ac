/*
 * Defines the data source contract for transaction history: it takes a request and returns a flow
 * of DataResult values wrapping a HistoryResponse.
 */
package my.com.mellevex.aboveconnect.feature.user.history.domain.repository

import kotlinx.coroutines.flow.Flow
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.feature.user.history.data.dto.HistoryRequest
import my.com.mellevex.aboveconnect.feature.user.history.data.dto.HistoryResponse

interface HistoryRepository {
    fun retrieveAllTransaction(request: HistoryRequest): Flow<DataResult<HistoryResponse>>
}
