/*
 * Defines the contract the ticket-setting use cases call to insert, update and delete ticket
 * types. Each method receives an already built request and hands back a Flow of DataResult, so
 * outcomes arrive as emitted values that the caller collects rather than as a direct return.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_setting.domain.repository

import kotlinx.coroutines.flow.Flow

import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.feature.organiser.ticket_setting.data.dto.OrganiserDeleteTicketTypeRequest
import my.com.mellevex.aboveconnect.feature.organiser.ticket_setting.data.dto.OrganiserDeleteTicketTypeResponse
import my.com.mellevex.aboveconnect.feature.organiser.ticket_setting.data.dto.OrganiserNewTicketTypeRequest
import my.com.mellevex.aboveconnect.feature.organiser.ticket_setting.data.dto.OrganiserNewTicketTypeResponse
import my.com.mellevex.aboveconnect.feature.organiser.ticket_setting.data.dto.OrganiserUpdateTicketTypeRequest
import my.com.mellevex.aboveconnect.feature.organiser.ticket_setting.data.dto.OrganiserUpdateTicketTypeResponse

interface OrganiserTicketSettingRepository {

    /**
     * Named newTicketType here while the API endpoint is insertTicketType; both take the same
     * request type.
     */
    fun newTicketType(request: OrganiserNewTicketTypeRequest): Flow<DataResult<OrganiserNewTicketTypeResponse>>

    fun updateTicketType(request: OrganiserUpdateTicketTypeRequest): Flow<DataResult<OrganiserUpdateTicketTypeResponse>>

    fun deleteTicketType(request: OrganiserDeleteTicketTypeRequest): Flow<DataResult<OrganiserDeleteTicketTypeResponse>>
}
