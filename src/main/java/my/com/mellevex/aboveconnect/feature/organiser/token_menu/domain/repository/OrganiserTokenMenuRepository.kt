/*
 * Declares the two data operations the token menu's use cases call. Each takes a request DTO and
 * returns a Flow of DataResult that wraps the matching response DTO.
 */
package my.com.mellevex.aboveconnect.feature.organiser.token_menu.domain.repository

import kotlinx.coroutines.flow.Flow

import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.feature.organiser.token_menu.data.dto.OrganiserTokenMenuRequest
import my.com.mellevex.aboveconnect.feature.organiser.token_menu.data.dto.OrganiserTokenMenuResponse
import my.com.mellevex.aboveconnect.feature.organiser.token_menu.data.dto.OrganiserTokenToggleStatusRequest
import my.com.mellevex.aboveconnect.feature.organiser.token_menu.data.dto.OrganiserTokenToggleStatusResponse

/**
 * Both shown use cases build their request from a User's id and token before calling these
 * methods, so neither method receives a User directly.
 */
interface OrganiserTokenMenuRepository {
    fun retrieveEvent(request: OrganiserTokenMenuRequest): Flow<DataResult<OrganiserTokenMenuResponse>>
    fun toggleStatus(request: OrganiserTokenToggleStatusRequest): Flow<DataResult<OrganiserTokenToggleStatusResponse>>
}
