/*
 * Defines the one source of event info form results that both use cases in this package call.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_event_setting.domain.repository

import kotlinx.coroutines.flow.Flow

import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.feature.organiser.ticket_event_setting.data.dto.OrganiserTicketEventInfoFormRequest
import my.com.mellevex.aboveconnect.feature.organiser.ticket_event_setting.data.dto.OrganiserTicketEventInfoFormResponse

interface OrganiserTicketEventInfoFormRepository {
    /**
     * Returns a Flow of DataResult, so callers collect results over time rather than awaiting a
     * single value.
     */
    fun eventInfo(request: OrganiserTicketEventInfoFormRequest):Flow<DataResult<OrganiserTicketEventInfoFormResponse>>
}
