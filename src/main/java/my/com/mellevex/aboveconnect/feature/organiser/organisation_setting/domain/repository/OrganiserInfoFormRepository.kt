/*
 * Declares the one data call that both organiser info use cases share: it takes a request and
 * returns a Flow of DataResult wrapping the form response.
 */
package my.com.mellevex.aboveconnect.feature.organiser.organisation_setting.domain.repository

import kotlinx.coroutines.flow.Flow

import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.feature.organiser.organisation_setting.data.dto.OrganiserInfoFormRequest
import my.com.mellevex.aboveconnect.feature.organiser.organisation_setting.data.dto.OrganiserInfoFormResponse

interface OrganiserInfoFormRepository {
    /**
     * The two use cases differ only in the action string they put in the request.
     */
    fun eventInfo(
        request : OrganiserInfoFormRequest
    ) : Flow<DataResult<OrganiserInfoFormResponse>>
}
