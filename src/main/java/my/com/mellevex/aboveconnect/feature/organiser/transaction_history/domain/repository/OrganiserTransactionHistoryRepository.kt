/*
 * Declares the data-source contract for an event's organiser transaction history: one request
 * object goes in, and a Flow of DataResult-wrapped responses comes out, so callers observe results
 * as they are emitted.
 */
package my.com.mellevex.aboveconnect.feature.organiser.transaction_history.domain.repository

import kotlinx.coroutines.flow.Flow

import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.feature.organiser.transaction_history.data.dto.OrganiserTransactionHistoryRequest
import my.com.mellevex.aboveconnect.feature.organiser.transaction_history.data.dto.OrganiserTransactionHistoryResponse

interface OrganiserTransactionHistoryRepository {

    fun retrieveTransactionHistory(request : OrganiserTransactionHistoryRequest): Flow<DataResult<OrganiserTransactionHistoryResponse>>
}
