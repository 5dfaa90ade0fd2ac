/*
 * Turns a user and two ids into a delete request and passes it to the repository.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_setting.domain.use_case

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.organiser.ticket_setting.data.dto.OrganiserDeleteTicketTypeRequest
import my.com.mellevex.aboveconnect.feature.organiser.ticket_setting.data.dto.OrganiserDeleteTicketTypeResponse
import my.com.mellevex.aboveconnect.feature.organiser.ticket_setting.domain.repository.OrganiserTicketSettingRepository

class OrganiserDeleteTicketTypeUseCase @Inject constructor(
    private val repository: OrganiserTicketSettingRepository
) {

    /**
     * Called as useCase(user, eventId, ticketTypeId) through the invoke operator; user.id and
     * user.token fill the request positionally, so the argument order must match the request
     * constructor.
     */
    operator fun invoke(
        user : User,
        eventId : String,
        ticketTypeId : String
    ) : Flow<DataResult<OrganiserDeleteTicketTypeResponse>> {
        // Returns the repository Flow unchanged, with no mapping or error handling.
        return repository.deleteTicketType(
            OrganiserDeleteTicketTypeRequest(
                user.id,user.token,eventId,ticketTypeId
            )
        )
    }
}
