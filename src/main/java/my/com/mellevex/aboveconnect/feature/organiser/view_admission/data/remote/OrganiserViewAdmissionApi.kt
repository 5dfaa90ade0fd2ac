/*
 * Declares the Retrofit call that posts an admission request as the JSON body and suspends until
 * the reply is parsed.
 */
package my.com.mellevex.aboveconnect.feature.organiser.view_admission.data.remote

import my.com.mellevex.aboveconnect.feature.organiser.view_admission.data.dto.OrganiserViewAdmissionRequest
import my.com.mellevex.aboveconnect.feature.organiser.view_admission.data.dto.OrganiserViewAdmissionResponse

import retrofit2.http.Body
import retrofit2.http.POST

interface OrganiserViewAdmissionApi {
    /**
     * This relative path resolves against the base URL of the Retrofit instance that builds this
     * interface.
     */
    @POST("organiser_ticket_admission_scanning_result.php")
    suspend fun viewAdmissions(@Body request: OrganiserViewAdmissionRequest): OrganiserViewAdmissionResponse
}
