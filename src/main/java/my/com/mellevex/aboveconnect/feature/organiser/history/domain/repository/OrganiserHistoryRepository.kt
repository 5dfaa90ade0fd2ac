/*
 * Supplies organiser history: the use case passes a request here and collects the response as a
 * flow of DataResult values wrapped around the history response.
 */
package my.com.mellevex.aboveconnect.feature.organiser.history.domain.repository

import kotlinx.coroutines.flow.Flow
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.feature.organiser.history.data.dto.OrganiserHistoryRequest
import my.com.mellevex.aboveconnect.feature.organiser.history.data.dto.OrganiserHistoryResponse

interface OrganiserHistoryRepository {
    fun retrieveHistory(request: OrganiserHistoryRequest): Flow<DataResult<OrganiserHistoryResponse>>
}
