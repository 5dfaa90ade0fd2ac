/*
 * Declares the data-access contract that the ticket picker use case calls to fetch ticket pickers
 * for a request.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_picker.domain.repository

import kotlinx.coroutines.flow.Flow

import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.feature.organiser.ticket_picker.data.dto.OrganiserTicketPickerRequest
import my.com.mellevex.aboveconnect.feature.organiser.ticket_picker.data.dto.OrganiserTicketPickerResponse

interface OrganiserTicketPickerRepository {
    /**
     * Callers must collect the returned Flow, and the response wrapped in DataResult may be null.
     */
    fun retrieveTicketPickers(request: OrganiserTicketPickerRequest): Flow<DataResult<OrganiserTicketPickerResponse?>>
}
