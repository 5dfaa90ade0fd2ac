/*
 * Declares how distributor lists are fetched for a request; results arrive as DataResult values
 * emitted on a Flow, which callers collect rather than receiving a single return value.
 */
package my.com.mellevex.aboveconnect.feature.organiser.distributor.domain.repository

import kotlinx.coroutines.flow.Flow
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.feature.organiser.distributor.data.dto.OrganiserDistributorRequest
import my.com.mellevex.aboveconnect.feature.organiser.distributor.data.dto.OrganiserDistributorResponse

interface OrganiserDistributorRepository {
    fun retrieveDistributorList (request : OrganiserDistributorRequest) : Flow<DataResult<OrganiserDistributorResponse>>
}
