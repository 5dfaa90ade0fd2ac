/*
 * Declares the data contract the ticket menu use cases rely on. One operation loads an event's
 * ticket menu and the other changes a ticket status. Each hands back a Flow of DataResult, so
 * callers get the outcome by collecting the flow.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_menu.domain.repository

import kotlinx.coroutines.flow.Flow
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.feature.organiser.ticket_menu.data.dto.OrganiserTicketMenuRequest
import my.com.mellevex.aboveconnect.feature.organiser.ticket_menu.data.dto.OrganiserTicketMenuResponse
import my.com.mellevex.aboveconnect.feature.organiser.ticket_menu.data.dto.OrganiserTicketToggleStatusRequest
import my.com.mellevex.aboveconnect.feature.organiser.ticket_menu.data.dto.OrganiserTicketToggleStatusResponse

interface OrganiserTicketMenuRepository {

    /**
     * Takes a request that already holds the user's id, token and event id;
     * OrganiserRetrieveTicketEventUseCase builds it.
     */
    fun retrieveEvent(
        request: OrganiserTicketMenuRequest
    ): Flow<DataResult<OrganiserTicketMenuResponse>>

    /**
     * The request adds a status string to the same user and event fields;
     * OrganiserTicketToggleStatusUseCase builds it.
     */
    fun toggleStatus(
        request: OrganiserTicketToggleStatusRequest
    ): Flow<DataResult<OrganiserTicketToggleStatusResponse>>
}
