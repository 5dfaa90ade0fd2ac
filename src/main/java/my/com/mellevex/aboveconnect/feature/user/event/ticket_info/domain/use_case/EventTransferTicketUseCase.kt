/*
 * Builds a ticket-transfer request from the signed-in user and the transfer details, then hands it
 * to the repository. The repository's Flow of DataResult comes back as is, with the user's id and
 * token sent as credentials.
 */
package my.com.mellevex.aboveconnect.feature.user.event.ticket_info.domain.use_case

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.user.event.ticket_info.data.dto.EventTransferTicketRequest
import my.com.mellevex.aboveconnect.feature.user.event.ticket_info.data.dto.EventTransferTicketResponse
import my.com.mellevex.aboveconnect.feature.user.event.ticket_info.domain.repository.EventTicketInfoRepository

class EventTransferTicketUseCase @Inject constructor(
    private val repository: EventTicketInfoRepository
) {

    /**
     * eventId, toUserName and serialNo are all Strings, so a caller passing them by position can
     * swap them without a compile error.
     */
    operator fun invoke(
        user: User,
        eventId: String,
        toUserName: String,
        serialNo: String
    ): Flow<DataResult<EventTransferTicketResponse>> = repository.transferTicket(
        request = EventTransferTicketRequest(
            userId = user.id,
            sessionToken = user.token,
            eventId = eventId,
            toUserName = toUserName,
            serialNo = serialNo
        )
    )
}
