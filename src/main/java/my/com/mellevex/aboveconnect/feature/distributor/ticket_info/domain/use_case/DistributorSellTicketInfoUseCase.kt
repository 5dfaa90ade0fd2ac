/*
 * Turns a single sale into the list-based request the repository expects. The one serial number is
 * wrapped in a new list and combined with the user's id and token, the event and the recipient's
 * username. The request is then passed to the repository, and its Flow is returned as is.
 */
package my.com.mellevex.aboveconnect.feature.distributor.ticket_info.domain.use_case

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.distributor.ticket_info.data.dto.DistributorSellTicketInfoRequest
import my.com.mellevex.aboveconnect.feature.distributor.ticket_info.data.dto.DistributorSellTicketInfoResponse
import my.com.mellevex.aboveconnect.feature.distributor.ticket_info.domain.repository.DistributorTicketInfoRepository

class DistributorSellTicketInfoUseCase @Inject constructor(
    private val repository: DistributorTicketInfoRepository
) {
    operator fun invoke(user: User, eventId: String, toUserName: String, ticketSerialNo: String): Flow<DataResult<DistributorSellTicketInfoResponse>> {
        // The request takes a list of serials, so one ticket goes out as a one-element list, for
        // example serial "A1" becomes ["A1"].
        val ticketSerialNoList = arrayListOf<String>()
        ticketSerialNoList.add(ticketSerialNo)
        // The arguments are positional, so their order must follow the constructor: id, token,
        // event, recipient name, serial list.
        val request = DistributorSellTicketInfoRequest(
            user.id,
            user.token,
            eventId,
            toUserName,
            ticketSerialNoList
        )
        return repository.sellTicket(request)
    }

}
