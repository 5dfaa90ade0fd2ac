/*
 * Declares the data source contract for fetching an event's ticket checkers, returned as a Flow of
 * DataResult wrapping the response.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_checker.domain.repository

import kotlinx.coroutines.flow.Flow

import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.feature.organiser.ticket_checker.data.dto.OrganiserTicketCheckerRequest
import my.com.mellevex.aboveconnect.feature.organiser.ticket_checker.data.dto.OrganiserTicketCheckerResponse

interface OrganiserTicketCheckerRepository {
    /**
     * Implementations receive a fully built request, which the use case assembles from the user
     * and event id.
     */
    fun retrieveTicketCheckerList(request: OrganiserTicketCheckerRequest) : Flow<DataResult<OrganiserTicketCheckerResponse>>

}
