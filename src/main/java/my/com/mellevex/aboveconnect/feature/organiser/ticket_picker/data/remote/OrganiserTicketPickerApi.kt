/*
 * Declares the Retrofit call that POSTs a ticket picker request as the JSON body and suspends
 * until the parsed response is returned.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_picker.data.remote

import my.com.mellevex.aboveconnect.feature.organiser.ticket_picker.data.dto.OrganiserTicketPickerRequest
import my.com.mellevex.aboveconnect.feature.organiser.ticket_picker.data.dto.OrganiserTicketPickerResponse

import retrofit2.http.Body
import retrofit2.http.POST

interface OrganiserTicketPickerApi {
    /**
     * The path has no leading slash, so it resolves against the Retrofit base URL.
     */
    @POST("organiser_ticket_picker_list.php")
    suspend fun retrieveTicketPickers(
        @Body request: OrganiserTicketPickerRequest,
    ): OrganiserTicketPickerResponse
}
