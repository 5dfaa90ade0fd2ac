/*
 * Builds an update request from a user, an event id and an edited ticket type, then hands it to
 * the repository.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_setting.domain.use_case

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.models.TicketType
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.organiser.ticket_setting.data.dto.OrganiserUpdateTicketTypeRequest
import my.com.mellevex.aboveconnect.feature.organiser.ticket_setting.data.dto.OrganiserUpdateTicketTypeResponse
import my.com.mellevex.aboveconnect.feature.organiser.ticket_setting.domain.repository.OrganiserTicketSettingRepository

class OrganiserUpdateTicketTypeUseCase @Inject constructor(
    private val repository: OrganiserTicketSettingRepository
) {

    /**
     * Takes the same arguments as the new-ticket use case; the request is built positionally from
     * user.id, user.token, eventId and the whole TicketType.
     */
    operator fun invoke(user : User, eventId: String,ticketType: TicketType) : Flow<DataResult<OrganiserUpdateTicketTypeResponse>> {
        // Returns the repository's Flow without mapping its DataResult.
        return repository.updateTicketType(
            OrganiserUpdateTicketTypeRequest(
                user.id,user.token,eventId,ticketType
            )
        )
    }
}
