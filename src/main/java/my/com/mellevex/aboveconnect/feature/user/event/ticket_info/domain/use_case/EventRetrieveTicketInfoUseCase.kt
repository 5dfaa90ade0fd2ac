package my.com.mellevex.aboveconnect.feature.user.event.ticket_info.domain.use_case

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.user.event.ticket_info.data.dto.EventTicketInfoRequest
import my.com.mellevex.aboveconnect.feature.user.event.ticket_info.data.dto.EventTicketInfoResponse
import my.com.mellevex.aboveconnect.feature.user.event.ticket_info.domain.repository.EventTicketInfoRepository

/**
 * Builds the lookup request from the given user's id and token plus one ticket id.
 */
class EventRetrieveTicketInfoUseCase @Inject constructor(
    private val repository: EventTicketInfoRepository
) {

    /**
     * The ticket id is sent as ticketId and the user's token as sessionToken. The request is built
     * on every call with nothing cached.
     */
    operator fun invoke(
        user: User,
        ticketId: String
    ): Flow<DataResult<EventTicketInfoResponse>> = repository.retrieveTicketInfo(
        request = EventTicketInfoRequest(
            userId = user.id,
            sessionToken = user.token,
            ticketId = ticketId
        )
    )
}
