/*
 * Builds a scan history request from the user's id and token plus an event id. It hands that
 * request to the repository and returns the repository's result flow unchanged.
 */
package my.com.mellevex.aboveconnect.feature.checker.scan_history.domain.use_case

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.checker.scan_history.data.dto.CheckerScanHistoryRequest
import my.com.mellevex.aboveconnect.feature.checker.scan_history.data.dto.CheckerScanHistoryResponse
import my.com.mellevex.aboveconnect.feature.checker.scan_history.domain.repository.CheckerScanHistoryRepository

class CheckerRetrieveScanListUseCase @Inject constructor(private val repository: CheckerScanHistoryRepository) {

    operator fun invoke(user: User, eventId: String): Flow<DataResult<CheckerScanHistoryResponse>> {

        // The request holds only these three values, and none of them is checked here.
        val request = CheckerScanHistoryRequest(user.id, user.token, eventId)

        return repository.retrieveScanList(request)

    }

}
