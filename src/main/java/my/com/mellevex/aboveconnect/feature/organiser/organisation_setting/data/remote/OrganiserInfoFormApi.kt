/*
 * Retrofit service with one call that posts the organiser info form request and returns its
 * response.
 */
package my.com.mellevex.aboveconnect.feature.organiser.organisation_setting.data.remote

import my.com.mellevex.aboveconnect.feature.organiser.organisation_setting.data.dto.OrganiserInfoFormRequest
import my.com.mellevex.aboveconnect.feature.organiser.organisation_setting.data.dto.OrganiserInfoFormResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface OrganiserInfoFormApi {
    /**
     * The path is relative and resolves against the Retrofit base URL; because the call is
     * suspend, callers need a coroutine.
     */
    @POST("organiser_info_form.php")
    suspend fun eventInfo(@Body request: OrganiserInfoFormRequest): OrganiserInfoFormResponse
}
