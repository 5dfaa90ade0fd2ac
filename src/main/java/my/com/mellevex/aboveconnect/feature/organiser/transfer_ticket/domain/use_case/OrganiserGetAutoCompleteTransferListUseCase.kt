/*
 * Turns a signed-in User and an event id into an autocomplete list request and hands it to the
 * repository, returning the repository's Flow unchanged.
 */
package my.com.mellevex.aboveconnect.feature.organiser.transfer_ticket.domain.use_case

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.organiser.transfer_ticket.data.dto.OrganiserAutoCompleteTransferListRequest
import my.com.mellevex.aboveconnect.feature.organiser.transfer_ticket.data.dto.OrganiserAutoCompleteTransferListResponse
import my.com.mellevex.aboveconnect.feature.organiser.transfer_ticket.domain.repository.OrganiserTransferTicketRepository

class OrganiserGetAutoCompleteTransferListUseCase @Inject constructor(
    private val repository: OrganiserTransferTicketRepository
) {

    /**
     * Called as a function. eventId is forwarded without checks, so an empty id still produces a
     * request.
     */
    operator fun invoke(
        user: User,
        eventId: String
    ): Flow<DataResult<OrganiserAutoCompleteTransferListResponse>> {
        // user.token is sent as sessionToken alongside user.id, so both must come from the same
        // signed-in User.
        val request = OrganiserAutoCompleteTransferListRequest(
            userId = user.id,
            sessionToken = user.token,
            eventId = eventId
        )
        // There is no mapping or error handling here, so any DataResult from the repository
        // reaches the caller as it is.
        return repository.getAutoCompleteTransferList(request)
    }
}
