/*
 * Declares the Retrofit endpoint that posts a ticket-info request as the JSON body and suspends
 * until the decoded response is returned.
 */
package my.com.mellevex.aboveconnect.feature.checker.ticket_info.data.remote

import my.com.mellevex.aboveconnect.feature.checker.ticket_info.data.dto.CheckerTicketInfoRequest
import my.com.mellevex.aboveconnect.feature.checker.ticket_info.data.dto.CheckerTicketInfoResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface CheckerTicketInfoApi {

    @POST("checker_ticket_view.php")
    suspend fun retrieveTicketInfo(@Body request: CheckerTicketInfoRequest): CheckerTicketInfoResponse
}
