/*
 * Declares how a distributor gets added: a request goes in and the result comes back as a Flow of
 * DataResult values, so callers collect the flow instead of getting one return value.
 */
package my.com.mellevex.aboveconnect.feature.organiser.add_distributor.domain.repository

import kotlinx.coroutines.flow.Flow
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.feature.organiser.add_distributor.data.dto.OrganiserAddDistributorRequest
import my.com.mellevex.aboveconnect.feature.organiser.add_distributor.data.dto.OrganiserAddDistributorResponse

interface OrganiserAddDistributorRepository {

  fun addDistributor(
    request: OrganiserAddDistributorRequest
  ): Flow<DataResult<OrganiserAddDistributorResponse>>
}
