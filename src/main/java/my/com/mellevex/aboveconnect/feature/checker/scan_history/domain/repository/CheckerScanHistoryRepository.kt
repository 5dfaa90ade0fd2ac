/*
 * Declares the contract for fetching a checker's scan log: one request becomes a flow of loading,
 * success or failure results.
 */
package my.com.mellevex.aboveconnect.feature.checker.scan_history.domain.repository

import kotlinx.coroutines.flow.Flow

import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.feature.checker.scan_history.data.dto.CheckerScanHistoryRequest
import my.com.mellevex.aboveconnect.feature.checker.scan_history.data.dto.CheckerScanHistoryResponse

interface CheckerScanHistoryRepository {

    fun retrieveScanList(request: CheckerScanHistoryRequest): Flow<DataResult<CheckerScanHistoryResponse>>

}
