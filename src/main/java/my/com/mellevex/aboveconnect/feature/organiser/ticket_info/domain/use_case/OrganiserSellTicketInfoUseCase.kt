/*
 * Builds a sell request for one ticket from the user's credentials, the event id and a recipient
 * username, then returns the repository's sellTicket Flow unchanged.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_info.domain.use_case

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.organiser.ticket_info.data.dto.OrganiserSellTicketInfoRequest
import my.com.mellevex.aboveconnect.feature.organiser.ticket_info.data.dto.OrganiserSellTicketInfoResponse
import my.com.mellevex.aboveconnect.feature.organiser.ticket_info.domain.repository.OrganiserTicketInfoRepository

class OrganiserSellTicketInfoUseCase @Inject constructor(
    private val repository: OrganiserTicketInfoRepository
) {
    /**
     * toUserName is the recipient's username and is sent as the request's toUserName.
     */
    operator fun invoke (
        user: User,
        eventId: String,
        toUserName: String,
        ticketSerialNo: String
    ): Flow<DataResult<OrganiserSellTicketInfoResponse>> {
        // The request carries a list of serial numbers, but this path always sends exactly one;
        // for example, serial "T-001" becomes the list ["T-001"].
        val list: ArrayList<String> = arrayListOf(ticketSerialNo)

        // userId and sessionToken come from the User, so the sale is made as that signed-in user.
        val request = OrganiserSellTicketInfoRequest(
            userId = user.id,
            sessionToken = user.token,
            eventId = eventId,
            toUserName = toUserName,
            ticketList = list
        )

        return repository.sellTicket(request)
    }
}
