/*
 * Builds a ticket picker request from the user plus the chosen event and type ids, hands it to the
 * repository, and returns the repository's Flow unchanged.
 */
package my.com.mellevex.aboveconnect.feature.distributor.ticket_picker.domain.use_case

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.distributor.ticket_picker.data.dto.DistributorTicketPickerRequest
import my.com.mellevex.aboveconnect.feature.distributor.ticket_picker.data.dto.DistributorTicketPickerResponse
import my.com.mellevex.aboveconnect.feature.distributor.ticket_picker.domain.repository.DistributorTicketPickerRepository

class DistributorRetrieveTicketPickerUseCase @Inject constructor(
    private val repository: DistributorTicketPickerRepository
) {

    /**
     * Callers invoke the use case like a function because of the operator modifier.
     */
    operator fun invoke(
        user: User,
        eventId: String,
        typeId: String,
    ) : Flow<DataResult<DistributorTicketPickerResponse>> {
        // Inside with(user), id and token resolve to the User's fields, while eventId and typeId
        // still resolve to the parameters of the same name.
        val request = with(user) {
            DistributorTicketPickerRequest(
                userId = id,
                sessionToken = token,
                eventId = eventId,
                typeId = typeId,
            )
        }
        return repository.retrieveTicketPickers(request)
    }

}
