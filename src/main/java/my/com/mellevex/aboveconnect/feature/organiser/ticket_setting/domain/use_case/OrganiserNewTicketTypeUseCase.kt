/*
 * Builds an insert request from a user, an event id and a ticket type, then hands it to the
 * repository.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_setting.domain.use_case

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.models.TicketType
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.organiser.ticket_setting.data.dto.OrganiserNewTicketTypeRequest
import my.com.mellevex.aboveconnect.feature.organiser.ticket_setting.data.dto.OrganiserNewTicketTypeResponse
import my.com.mellevex.aboveconnect.feature.organiser.ticket_setting.domain.repository.OrganiserTicketSettingRepository

class OrganiserNewTicketTypeUseCase @Inject constructor(
    private val repository: OrganiserTicketSettingRepository
) {

    /**
     * Invoked as useCase(user, eventId, ticketType); the whole TicketType goes into the request,
     * and user.id and user.token are passed positionally in the constructor's order.
     */
    operator fun invoke(user : User, eventId: String,ticketType: TicketType) : Flow<DataResult<OrganiserNewTicketTypeResponse>> {
        // The repository Flow is returned as is.
        return repository.newTicketType(
            OrganiserNewTicketTypeRequest(
                user.id,user.token,eventId,ticketType
            )
        )
    }
}
