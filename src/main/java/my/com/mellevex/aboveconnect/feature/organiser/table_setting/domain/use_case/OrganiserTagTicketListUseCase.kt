/*
 * Builds a tagging request from the user's id and token, an event id, a tag name and a list of
 * ticket identifiers. It returns the repository's tagging Flow as it is.
 */
package my.com.mellevex.aboveconnect.feature.organiser.table_setting.domain.use_case

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.organiser.table_setting.data.dto.OrganiserTagTicketRequest
import my.com.mellevex.aboveconnect.feature.organiser.table_setting.data.dto.OrganiserTagTicketResponse
import my.com.mellevex.aboveconnect.feature.organiser.table_setting.domain.repository.OrganiserTableSettingRepository

class OrganiserTagTicketListUseCase @Inject constructor(
    private val repository: OrganiserTableSettingRepository
) {
    operator fun invoke(
        user: User,
        eventId: String,
        tagName: String,
        ticketList: List<String>
    ): Flow<DataResult<OrganiserTagTicketResponse>> {
        // ticketList is forwarded untouched. Nothing here checks for an empty list, duplicate ids
        // or a blank tag name, so those cases are left to the repository.
        val request = OrganiserTagTicketRequest(user.id, user.token, eventId, tagName, ticketList)
        return repository.tagTicketList(request)
    }
}
