/*
 * Builds a ticket-list request from the signed-in user plus event, type, distributor and view-mode
 * choices. It hands the request to the repository and returns the repository's Flow unchanged,
 * adding no mapping, caching or error handling of its own.
 */
package my.com.mellevex.aboveconnect.feature.organiser.table_setting.domain.use_case

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.organiser.table_setting.data.dto.OrganiserTableSettingListRequest
import my.com.mellevex.aboveconnect.feature.organiser.table_setting.data.dto.OrganiserTableSettingListResponse
import my.com.mellevex.aboveconnect.feature.organiser.table_setting.domain.models.ViewMode
import my.com.mellevex.aboveconnect.feature.organiser.table_setting.domain.repository.OrganiserTableSettingRepository

/**
 * The repository is supplied by constructor injection. No other state is kept, so repeated calls
 * share nothing but that repository.
 */
class OrganiserRetrieveTableSettingListUseCase @Inject constructor(
    private val repository: OrganiserTableSettingRepository
) {
    operator fun invoke(
        user: User,
        eventId: String,
        typeId: String,
        distributorId: String,
        viewMode: ViewMode
    ): Flow<DataResult<OrganiserTableSettingListResponse>> {
        // The user id and token come from the User, so callers pass only the filters. The three
        // String ids are positional arguments, so putting them in the wrong order would still
        // compile.
        val request = OrganiserTableSettingListRequest(user.id, user.token, eventId, typeId, distributorId, viewMode)
        return repository.retrieveTicketList(request)
    }
}
