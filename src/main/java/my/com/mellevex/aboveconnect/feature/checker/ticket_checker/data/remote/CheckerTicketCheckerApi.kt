/*
 * Declares the Retrofit endpoints for the ticket checker. Both are suspending POST calls that send
 * their request DTO as the body and return the parsed response DTO.
 */
package my.com.mellevex.aboveconnect.feature.checker.ticket_checker.data.remote

import my.com.mellevex.aboveconnect.feature.checker.ticket_checker.data.dto.CheckerScanRequest
import my.com.mellevex.aboveconnect.feature.checker.ticket_checker.data.dto.CheckerScanResponse
import my.com.mellevex.aboveconnect.feature.checker.ticket_checker.data.dto.CheckerTicketCheckerRequest
import my.com.mellevex.aboveconnect.feature.checker.ticket_checker.data.dto.CheckerTicketCheckerResponse

import retrofit2.http.Body
import retrofit2.http.POST

interface CheckerTicketCheckerApi {

    /**
     * Fetches scanning totals for an event. The path is resolved against the Retrofit base URL.
     */
    @POST("checker_view_event.php")
    suspend fun viewScanningInfo(@Body request: CheckerTicketCheckerRequest): CheckerTicketCheckerResponse

    /**
     * Submits one scanned code, with the event id, user id and session token built by
     * CheckerScanUseCase.
     */
    @POST("checker_scan.php")
    suspend fun scan(@Body request: CheckerScanRequest): CheckerScanResponse
}
