/*
 * Declares the Retrofit endpoint for adding a checker, where a suspend call sends the request
 * object as the POST body and returns the parsed response object.
 */
package my.com.mellevex.aboveconnect.feature.organiser.add_ticket_checker.data.remote

import my.com.mellevex.aboveconnect.feature.organiser.add_ticket_checker.data.dto.OrganiserAddTicketCheckerRequest
import my.com.mellevex.aboveconnect.feature.organiser.add_ticket_checker.data.dto.OrganiserAddTicketCheckerResponse

import retrofit2.http.Body
import retrofit2.http.POST

interface OrganiserAddTicketCheckerApi {
    /**
     * The path is relative to the Retrofit base URL. Because the function returns the body type
     * directly, a non-2xx reply throws instead of returning.
     */
    @POST("organiser_add_checker.php")
    suspend fun addTicketChecker(
        @Body request: OrganiserAddTicketCheckerRequest
    ): OrganiserAddTicketCheckerResponse
}
