/*
 * Declares the two Retrofit POST calls for distributor tickets. One fetches a ticket's details and
 * the other sells tickets to another user. Each call sends its request object as the body and
 * suspends until the decoded response arrives.
 */
package my.com.mellevex.aboveconnect.feature.distributor.ticket_info.data.remote

import my.com.mellevex.aboveconnect.feature.distributor.ticket_info.data.dto.DistributorSellTicketInfoRequest
import my.com.mellevex.aboveconnect.feature.distributor.ticket_info.data.dto.DistributorSellTicketInfoResponse
import my.com.mellevex.aboveconnect.feature.distributor.ticket_info.data.dto.DistributorTicketInfoRequest
import my.com.mellevex.aboveconnect.feature.distributor.ticket_info.data.dto.DistributorTicketInfoResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface DistributorTicketInfoApi {

    /**
     * The path is relative and is resolved against the base URL the Retrofit instance was built
     * with.
     */
    @POST("distributor_ticket_view.php")
    suspend fun retrieveTicketInfo(@Body request: DistributorTicketInfoRequest) : DistributorTicketInfoResponse

    /**
     * The body carries the recipient's username and a list of ticket serial numbers.
     */
    @POST("distributor_ticket_sell.php")
    suspend fun sellTicket(@Body request: DistributorSellTicketInfoRequest) : DistributorSellTicketInfoResponse
}
