/*
 * Defines the contract the two use cases call with fully built request objects. Each method
 * reports its outcome as a Flow of DataResult, so callers collect the result instead of receiving
 * it directly.
 */
package my.com.mellevex.aboveconnect.feature.distributor.ticket_info.domain.repository

import kotlinx.coroutines.flow.Flow
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.feature.distributor.ticket_info.data.dto.DistributorSellTicketInfoRequest
import my.com.mellevex.aboveconnect.feature.distributor.ticket_info.data.dto.DistributorSellTicketInfoResponse
import my.com.mellevex.aboveconnect.feature.distributor.ticket_info.data.dto.DistributorTicketInfoRequest
import my.com.mellevex.aboveconnect.feature.distributor.ticket_info.data.dto.DistributorTicketInfoResponse

interface DistributorTicketInfoRepository {

    /**
     * Receives a request holding the user's id and token plus the event and ticket ids.
     */
    fun retrieveTicketInfo(request: DistributorTicketInfoRequest) : Flow<DataResult<DistributorTicketInfoResponse>>
    /**
     * Receives a request whose serial list names the tickets to transfer to the recipient.
     */
    fun sellTicket(request: DistributorSellTicketInfoRequest) : Flow<DataResult<DistributorSellTicketInfoResponse>>
}
