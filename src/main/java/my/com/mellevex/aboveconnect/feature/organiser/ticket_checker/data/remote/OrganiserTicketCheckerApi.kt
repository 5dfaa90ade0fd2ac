/*
 * Retrofit contract that fetches an event's checker list in one POST call.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_checker.data.remote

import my.com.mellevex.aboveconnect.feature.organiser.ticket_checker.data.dto.OrganiserTicketCheckerRequest
import my.com.mellevex.aboveconnect.feature.organiser.ticket_checker.data.dto.OrganiserTicketCheckerResponse

import retrofit2.http.Body
import retrofit2.http.POST

interface OrganiserTicketCheckerApi {

    /**
     * Suspends until the reply is parsed; the path is relative to the Retrofit base URL.
     */
    @POST("organiser_view_checker_list.php")
    suspend fun retrieveCheckerList(
        @Body request : OrganiserTicketCheckerRequest,
    ) : OrganiserTicketCheckerResponse

}
