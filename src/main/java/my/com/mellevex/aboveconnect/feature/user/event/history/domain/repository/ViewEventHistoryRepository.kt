/*
 * Defines the contract the use case calls to turn an event-history request into a stream of
 * DataResult-wrapped responses, hiding how data is fetched.
 */
package my.com.mellevex.aboveconnect.feature.user.event.history.domain.repository

import kotlinx.coroutines.flow.Flow
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.feature.user.event.history.data.dto.ViewEventHistoryRequest
import my.com.mellevex.aboveconnect.feature.user.event.history.data.dto.ViewEventHistoryResponse

interface ViewEventHistoryRepository {

    fun viewEventHistory(viewEventHistoryRequest: ViewEventHistoryRequest): Flow<DataResult<ViewEventHistoryResponse>>
}
