/*
 * Declares the source of an organiser's admission listing: one request goes in, and a Flow of
 * DataResult-wrapped responses comes out.
 */
package my.com.mellevex.aboveconnect.feature.organiser.view_admission.domain.repository

import kotlinx.coroutines.flow.Flow

import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.feature.organiser.view_admission.data.dto.OrganiserViewAdmissionRequest
import my.com.mellevex.aboveconnect.feature.organiser.view_admission.data.dto.OrganiserViewAdmissionResponse

interface OrganiserViewAdmissionRepository {
    /**
     * Callers collect the returned flow to receive each result.
     */
    fun viewAdmissions(request: OrganiserViewAdmissionRequest): Flow<DataResult<OrganiserViewAdmissionResponse>>
}
