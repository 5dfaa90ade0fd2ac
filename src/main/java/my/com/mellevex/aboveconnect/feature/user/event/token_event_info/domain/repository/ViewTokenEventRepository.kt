package my.com.mellevex.aboveconnect.feature.user.event.token_event_info.domain.repository

import kotlinx.coroutines.flow.Flow
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.feature.user.event.token_event_info.data.dto.ViewTokenEventRequest
import my.com.mellevex.aboveconnect.feature.user.event.token_event_info.data.dto.ViewTokenEventResponse

/* -------------------------------------------------------------------------- *
 *  DOMAIN ─  repository contract
 * -------------------------------------------------------------------------- */

interface ViewTokenEventRepository {

    /** Views a token event. */
    fun viewEvent(
        request: ViewTokenEventRequest,
    ): Flow<DataResult<ViewTokenEventResponse>>
}
