/*
 * Retrofit endpoint that posts the event info form request as the body and suspends until the
 * parsed response arrives.
 */
package my.com.mellevex.aboveconnect.feature.organiser.token_event_setting.data.remote

import my.com.mellevex.aboveconnect.feature.organiser.token_event_setting.data.dto.OrganiserTokenEventInfoFormRequest
import my.com.mellevex.aboveconnect.feature.organiser.token_event_setting.data.dto.OrganiserTokenEventInfoFormResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface OrganiserTokenEventInfoFormApi {
    /**
     * Relative path, resolved against the Retrofit instance's base URL.
     */
    @POST("organiser_event_info_form.php")
    suspend fun eventInfo(@Body request: OrganiserTokenEventInfoFormRequest): OrganiserTokenEventInfoFormResponse
}
