/*
 * Declares the contract for fetching ticket details for a checker: a request goes in, and a flow
 * of wrapped responses comes out.
 */
package my.com.mellevex.aboveconnect.feature.checker.ticket_info.domain.repository

import kotlinx.coroutines.flow.Flow

import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.feature.checker.ticket_info.data.dto.CheckerTicketInfoRequest
import my.com.mellevex.aboveconnect.feature.checker.ticket_info.data.dto.CheckerTicketInfoResponse

interface CheckerTicketInfoRepository {
    fun retrieveTicketInfo(
        request: CheckerTicketInfoRequest
    ): Flow<DataResult<CheckerTicketInfoResponse>>
}
