/*
 * Declares the source for creating a token event: implementations take a prepared request and emit
 * the outcome, wrapped in DataResult, through a Flow.
 */
package my.com.mellevex.aboveconnect.feature.token.create_event.domain.repository

import kotlinx.coroutines.flow.Flow

import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.feature.token.create_event.data.dto.CreateTokenEventRequest
import my.com.mellevex.aboveconnect.feature.token.create_event.data.dto.CreateTokenEventResponse

interface CreateTokenEventRepository {

    fun createEvent(request: CreateTokenEventRequest): Flow<DataResult<CreateTokenEventResponse>>
}
