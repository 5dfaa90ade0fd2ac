/*
 * Builds a ticket-type request from a user and an event id, then hands it to the repository and
 * returns that Flow unchanged.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_type.domain.use_case

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.organiser.ticket_type.data.dto.OrganiserTicketTypeRequest
import my.com.mellevex.aboveconnect.feature.organiser.ticket_type.data.dto.OrganiserTicketTypeResponse
import my.com.mellevex.aboveconnect.feature.organiser.ticket_type.domain.repository.OrganiserTicketTypeRepository

class OrganiserRetrieveTicketTypesUseCase @Inject constructor(
  private val repository: OrganiserTicketTypeRepository
) {

  operator fun invoke(user: User, eventId: String): Flow<DataResult<OrganiserTicketTypeResponse>> {
    // The arguments are positional, so their order must match the request constructor: the user's
    // id, then the token, then the event id.
    val request = OrganiserTicketTypeRequest(
      user.id,
      user.token,
      eventId
    )
    return repository.retrieveTicketTypes(request)
  }

}
