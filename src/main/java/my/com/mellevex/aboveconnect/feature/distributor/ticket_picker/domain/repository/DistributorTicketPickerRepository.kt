/*
 * Declares the contract for fetching ticket pickers as a Flow of DataResult values that callers
 * collect.
 */
package my.com.mellevex.aboveconnect.feature.distributor.ticket_picker.domain.repository

import kotlinx.coroutines.flow.Flow
import my.com.mellevex.aboveconnect.core.data.dto.DataResult
import my.com.mellevex.aboveconnect.feature.distributor.ticket_picker.data.dto.DistributorTicketPickerRequest
import my.com.mellevex.aboveconnect.feature.distributor.ticket_picker.data.dto.DistributorTicketPickerResponse

interface DistributorTicketPickerRepository {

    /**
     * Receives a request that the use case has already filled with the user's id and session
     * token.
     */
    fun retrieveTicketPickers(request: DistributorTicketPickerRequest): Flow<DataResult<DistributorTicketPickerResponse>>

}
