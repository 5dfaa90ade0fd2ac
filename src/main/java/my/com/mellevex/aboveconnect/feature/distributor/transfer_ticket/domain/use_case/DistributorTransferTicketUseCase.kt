/*
 * Packs the user's id and token, the event, the recipient's user name and the ticket list into a
 * transfer request, and returns the repository's transfer flow without collecting it.
 */
package my.com.mellevex.aboveconnect.feature.distributor.transfer_ticket.domain.use_case

import java.util.ArrayList

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.distributor.transfer_ticket.data.dto.DistributorTransferTicketRequest
import my.com.mellevex.aboveconnect.feature.distributor.transfer_ticket.data.dto.DistributorTransferTicketResponse
import my.com.mellevex.aboveconnect.feature.distributor.transfer_ticket.domain.repository.DistributorTransferTicketRepository

class DistributorTransferTicketUseCase @Inject constructor(
    private val repository: DistributorTransferTicketRepository
) {
    /**
     * Arguments map onto the request by position, so the user name and ticket list must follow the
     * event id in this order; an empty list is passed on as is.
     */
    operator fun invoke(user: User, eventId: String, toUserName: String, ticketList: ArrayList<String>): Flow<DataResult<DistributorTransferTicketResponse>> {
        val request = DistributorTransferTicketRequest(user.id, user.token, eventId, toUserName, ticketList)
        return repository.transferTicket(request)
    }
}
