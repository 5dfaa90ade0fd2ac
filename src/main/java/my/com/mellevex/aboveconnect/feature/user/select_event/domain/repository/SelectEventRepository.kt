/*
 * Declares the contract for fetching select-event lists as a flow of DataResult-wrapped responses.
 */
package my.com.mellevex.aboveconnect.feature.user.select_event.domain.repository

import kotlinx.coroutines.flow.Flow

import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.feature.user.select_event.data.dto.SelectEventRequest
import my.com.mellevex.aboveconnect.feature.user.select_event.data.dto.SelectEventResponse

interface SelectEventRepository {
    /**
     * Callers collect the returned Flow for results rather than awaiting a single value.
     */
    fun retrieveSelectEventLists(request: SelectEventRequest): Flow<DataResult<SelectEventResponse>>
}
