/*
 * Declares the contract for registering a ticket checker on an event, returning the outcome as a
 * Flow of DataResult around the response.
 */
package my.com.mellevex.aboveconnect.feature.organiser.add_ticket_checker.domain.repository

import kotlinx.coroutines.flow.Flow

import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.feature.organiser.add_ticket_checker.data.dto.OrganiserAddTicketCheckerRequest
import my.com.mellevex.aboveconnect.feature.organiser.add_ticket_checker.data.dto.OrganiserAddTicketCheckerResponse

interface OrganiserAddTicketCheckerRepository {
    /**
     * The request arrives fully built; the use case fills in the user id, token, event id and
     * checker username.
     */
    fun addTicketChecker(request: OrganiserAddTicketCheckerRequest): Flow<DataResult<OrganiserAddTicketCheckerResponse>>
}
