/*
 * Contract for fetching ticket types: it takes a fully built request and returns a Flow of
 * DataResult values, not a single result.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_type.domain.repository

import kotlinx.coroutines.flow.Flow

import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.feature.organiser.ticket_type.data.dto.OrganiserTicketTypeRequest
import my.com.mellevex.aboveconnect.feature.organiser.ticket_type.data.dto.OrganiserTicketTypeResponse

interface OrganiserTicketTypeRepository {

  /**
   * Callers build the request first, as the use case does from a user and an event id.
   */
  fun retrieveTicketTypes(request: OrganiserTicketTypeRequest): Flow<DataResult<OrganiserTicketTypeResponse>>

}
