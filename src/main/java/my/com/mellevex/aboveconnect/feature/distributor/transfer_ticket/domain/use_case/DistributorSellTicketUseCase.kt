/*
 * Packs the user's id and token, the event, the recipient's user name and the ticket list into a
 * sell request, and returns the repository's sell flow without collecting it.
 */
package my.com.mellevex.aboveconnect.feature.distributor.transfer_ticket.domain.use_case

import java.util.ArrayList

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.distributor.transfer_ticket.data.dto.DistributorSellTicketRequest
import my.com.mellevex.aboveconnect.feature.distributor.transfer_ticket.data.dto.DistributorSellTicketResponse
import my.com.mellevex.aboveconnect.feature.distributor.transfer_ticket.domain.repository.DistributorTransferTicketRepository

class DistributorSellTicketUseCase @Inject constructor(
    private val repository: DistributorTransferTicketRepository
) {
    /**
     * Takes the same arguments as the transfer use case; only the request type and the repository
     * method differ.
     */
    operator fun invoke(user: User, eventId: String, toUserName: String, ticketList: ArrayList<String>): Flow<DataResult<DistributorSellTicketResponse>> {
        val request = DistributorSellTicketRequest(user.id, user.token, eventId, toUserName, ticketList)
        return repository.sellTicket(request)
    }
}
