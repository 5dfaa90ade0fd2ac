/*
 * Retrofit service that posts the ticket picker request as the body and decodes the reply into the
 * response type.
 */
package my.com.mellevex.aboveconnect.feature.distributor.ticket_picker.data.remote

import my.com.mellevex.aboveconnect.feature.distributor.ticket_picker.data.dto.DistributorTicketPickerRequest
import my.com.mellevex.aboveconnect.feature.distributor.ticket_picker.data.dto.DistributorTicketPickerResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface DistributorTicketPickerApi {

    /**
     * The path resolves against the Retrofit base URL, and as a suspend function the call must be
     * made from a coroutine.
     */
    @POST("distributor_ticket_picker_list.php")
    suspend fun retrieveTicketPickers(
        @Body request: DistributorTicketPickerRequest
    ): DistributorTicketPickerResponse
}
