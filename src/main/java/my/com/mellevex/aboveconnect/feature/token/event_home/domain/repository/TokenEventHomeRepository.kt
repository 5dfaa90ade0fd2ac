/*
 * Contract the event home domain uses to fetch events from a data source.
 */
package my.com.mellevex.aboveconnect.feature.token.event_home.domain.repository

import kotlinx.coroutines.flow.Flow
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.feature.token.event_home.data.dto.TokenEventHomeRequest
import my.com.mellevex.aboveconnect.feature.token.event_home.data.dto.TokenEventHomeResponse

interface TokenEventHomeRepository {

    /**
     * Returns a Flow, so results arrive as collected DataResult values.
     */
    fun retrieveEvents(request: TokenEventHomeRequest): Flow<DataResult<TokenEventHomeResponse>>
}
