package my.com.mellevex.aboveconnect.feature.organiser.transfer_ticket.domain.use_case

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.organiser.transfer_ticket.data.dto.OrganiserTransferTicketRequest
import my.com.mellevex.aboveconnect.feature.organiser.transfer_ticket.data.dto.OrganiserTransferTicketResponse
import my.com.mellevex.aboveconnect.feature.organiser.transfer_ticket.domain.repository.OrganiserTransferTicketRepository

class OrganiserTransferTicketUseCase @Inject constructor(
    private val repository: OrganiserTransferTicketRepository
) {

    /**
     * User supplies both userId and sessionToken. The event id, recipient and ticket list pass
     * through unchecked, so empty values reach the server.
     */
    operator fun invoke(
        user: User,
        eventId: String,
        toUserName: String,
        ticketList: ArrayList<String>
    ): Flow<DataResult<OrganiserTransferTicketResponse>> {
        // toUserName fills the request's toUserName, as in the sell use case.
        val request = OrganiserTransferTicketRequest(
            userId = user.id,
            sessionToken = user.token,
            eventId = eventId,
            toUserName = toUserName,
            ticketList = ticketList
        )
        return repository.transferTicket(request)
    }
}
