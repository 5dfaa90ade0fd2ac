/*
 * Builds a sell request from the signed-in User's id and token plus the event, recipient name and
 * ticket ids, then returns the repository's sell Flow unchanged.
 */
package my.com.mellevex.aboveconnect.feature.organiser.transfer_ticket.domain.use_case

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.organiser.transfer_ticket.data.dto.OrganiserSellTicketRequest
import my.com.mellevex.aboveconnect.feature.organiser.transfer_ticket.data.dto.OrganiserSellTicketResponse
import my.com.mellevex.aboveconnect.feature.organiser.transfer_ticket.domain.repository.OrganiserTransferTicketRepository

class OrganiserSellTicketUseCase @Inject constructor(
    private val repository: OrganiserTransferTicketRepository
) {

    /**
     * The event id, recipient and ticket list pass through unchecked, so an empty list or a blank
     * name still reaches the server.
     */
    operator fun invoke(
        user: User,
        eventId: String,
        toUserName: String,
        ticketList: ArrayList<String>
    ) : Flow<DataResult<OrganiserSellTicketResponse>> {
        // toUserName fills the request's toUserName, as in the transfer use case.
        val request = OrganiserSellTicketRequest(
            userId = user.id,
            sessionToken = user.token,
            eventId = eventId,
            toUserName = toUserName,
            ticketList = ticketList
        )
        // Calls sellTicket, not transferTicket, even though it uses the transfer repository.
        return repository.sellTicket(request)
    }
}
