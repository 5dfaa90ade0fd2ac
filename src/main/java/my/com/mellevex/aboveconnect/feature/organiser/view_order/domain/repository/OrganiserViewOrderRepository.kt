/*
 * Contract for repeating an existing order; the response arrives as a Flow of DataResult, so
 * callers collect the flow rather than await a single value.
 */
package my.com.mellevex.aboveconnect.feature.organiser.view_order.domain.repository

import kotlinx.coroutines.flow.Flow

import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.feature.organiser.view_order.data.dto.OrganiserRepeatOrderRequest
import my.com.mellevex.aboveconnect.feature.organiser.view_order.data.dto.OrganiserRepeatOrderResponse

interface OrganiserViewOrderRepository {
    fun repeatOrder(request: OrganiserRepeatOrderRequest): Flow<DataResult<OrganiserRepeatOrderResponse>>
}
