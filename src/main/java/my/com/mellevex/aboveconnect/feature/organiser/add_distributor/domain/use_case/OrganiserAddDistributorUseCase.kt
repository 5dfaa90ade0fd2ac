/*
 * Builds an add-distributor request from a user, an event id and a distributor user name, then
 * hands it to the injected repository. The repository's Flow is returned unchanged.
 */
package my.com.mellevex.aboveconnect.feature.organiser.add_distributor.domain.use_case

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.organiser.add_distributor.data.dto.OrganiserAddDistributorRequest
import my.com.mellevex.aboveconnect.feature.organiser.add_distributor.data.dto.OrganiserAddDistributorResponse
import my.com.mellevex.aboveconnect.feature.organiser.add_distributor.domain.repository.OrganiserAddDistributorRepository

class OrganiserAddDistributorUseCase @Inject constructor(
  private val repository: OrganiserAddDistributorRepository
) {

  operator fun invoke(
    user: User,
    eventId: String,
    distributorUserName: String
  ): Flow<DataResult<OrganiserAddDistributorResponse>> {
    // The arguments are positional, so they must stay in the order the request's constructor
    // expects: user id, token, event id, then distributor user name.
    val request = OrganiserAddDistributorRequest(
      user.id,
      user.token,
      eventId,
      distributorUserName
    )
    return repository.addDistributor(request)
  }
}
