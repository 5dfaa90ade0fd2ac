/*
 * Defines the data contract the use cases call. Each operation takes a request DTO and returns a
 * Flow of DataResult wrapping the response DTO, so results reach callers only through collection.
 */
package my.com.mellevex.aboveconnect.feature.checker.ticket_checker.domain.repository

import kotlinx.coroutines.flow.Flow

import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.feature.checker.ticket_checker.data.dto.CheckerScanRequest
import my.com.mellevex.aboveconnect.feature.checker.ticket_checker.data.dto.CheckerScanResponse
import my.com.mellevex.aboveconnect.feature.checker.ticket_checker.data.dto.CheckerTicketCheckerRequest
import my.com.mellevex.aboveconnect.feature.checker.ticket_checker.data.dto.CheckerTicketCheckerResponse

interface CheckerTicketCheckerRepository {

    /**
     * Backs CheckerRetrieveScanningInfoUseCase, which supplies the user id, event id and session
     * token.
     */
    fun retrieveScanningInfo(request: CheckerTicketCheckerRequest): Flow<DataResult<CheckerTicketCheckerResponse>>
    /**
     * Backs CheckerScanUseCase, with one call for each scanned code.
     */
    fun scan(request: CheckerScanRequest): Flow<DataResult<CheckerScanResponse>>
}
