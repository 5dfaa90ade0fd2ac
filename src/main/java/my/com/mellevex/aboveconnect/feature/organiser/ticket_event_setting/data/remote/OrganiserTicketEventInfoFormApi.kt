/*
 * Declares the Retrofit call that posts an event info form request and returns the decoded
 * response.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_event_setting.data.remote

import my.com.mellevex.aboveconnect.feature.organiser.ticket_event_setting.data.dto.OrganiserTicketEventInfoFormRequest
import my.com.mellevex.aboveconnect.feature.organiser.ticket_event_setting.data.dto.OrganiserTicketEventInfoFormResponse

import retrofit2.http.Body
import retrofit2.http.POST

interface OrganiserTicketEventInfoFormApi {

    /**
     * The relative path resolves against the Retrofit base URL; as a suspend function it must run
     * in a coroutine and throws on HTTP or network failure.
     */
    @POST("organiser_event_info_form.php")
    suspend fun eventInfo(@Body request: OrganiserTicketEventInfoFormRequest):
            OrganiserTicketEventInfoFormResponse
}
