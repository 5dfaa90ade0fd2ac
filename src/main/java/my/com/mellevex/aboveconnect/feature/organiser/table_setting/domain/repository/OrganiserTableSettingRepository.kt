/*
 * Declares the data calls for the organiser table-setting feature. One call fetches a ticket list
 * and the other tags tickets. Each returns a Flow of DataResult, so callers collect results over
 * time rather than getting one return value.
 */
package my.com.mellevex.aboveconnect.feature.organiser.table_setting.domain.repository

import kotlinx.coroutines.flow.Flow

import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.feature.organiser.table_setting.data.dto.OrganiserTableSettingListRequest
import my.com.mellevex.aboveconnect.feature.organiser.table_setting.data.dto.OrganiserTableSettingListResponse
import my.com.mellevex.aboveconnect.feature.organiser.table_setting.data.dto.OrganiserTagTicketRequest
import my.com.mellevex.aboveconnect.feature.organiser.table_setting.data.dto.OrganiserTagTicketResponse

interface OrganiserTableSettingRepository {
    /**
     * The caller's request object decides which tickets are listed. What the Flow emits, and when,
     * depends on the implementation.
     */
    fun retrieveTicketList(request: OrganiserTableSettingListRequest): Flow<DataResult<OrganiserTableSettingListResponse>>

    /**
     * The tag request's contents are passed through as given.
     */
    fun tagTicketList(request: OrganiserTagTicketRequest): Flow<DataResult<OrganiserTagTicketResponse>>
}
