/*
 * Declares a single repository call that takes an event-info form request and returns a Flow of
 * DataResult wrapping the form response.
 */
package my.com.mellevex.aboveconnect.feature.organiser.token_event_setting.domain.repository

import kotlinx.coroutines.flow.Flow

import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.feature.organiser.token_event_setting.data.dto.OrganiserTokenEventInfoFormRequest
import my.com.mellevex.aboveconnect.feature.organiser.token_event_setting.data.dto.OrganiserTokenEventInfoFormResponse

interface OrganiserTokenEventInfoFormRepository {
    /**
     * The shown VIEW and SAVE use cases both go through this one method, and only the request's
     * action string tells them apart.
     */
    fun eventInfo(request : OrganiserTokenEventInfoFormRequest ): Flow<DataResult<OrganiserTokenEventInfoFormResponse>>
}
