/*
 * Builds a ticket picker request from a user plus event and type identifiers, then passes it to
 * the injected repository and returns the repository's Flow unchanged.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_picker.domain.use_case

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.organiser.ticket_picker.data.dto.OrganiserTicketPickerRequest
import my.com.mellevex.aboveconnect.feature.organiser.ticket_picker.data.dto.OrganiserTicketPickerResponse
import my.com.mellevex.aboveconnect.feature.organiser.ticket_picker.domain.repository.OrganiserTicketPickerRepository

class OrganiserRetrieveTicketPickerUseCase @Inject constructor(
    private val repository: OrganiserTicketPickerRepository
) {
    operator fun invoke(user: User, eventId: String, typeId: String): Flow<DataResult<OrganiserTicketPickerResponse?>> {
        // Only the user's id and token are taken from User, and the arguments are positional, so
        // their order must match the request constructor's parameter order.
        val request = OrganiserTicketPickerRequest(user.id, user.token, eventId, typeId)
        return repository.retrieveTicketPickers(request)
    }
}
