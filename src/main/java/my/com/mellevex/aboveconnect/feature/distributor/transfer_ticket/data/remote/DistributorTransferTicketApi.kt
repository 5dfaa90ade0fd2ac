/*
 * Retrofit declaration of three distributor ticket endpoints: auto-complete list, transfer and
 * sell. Each is a suspend POST that sends its request object as the JSON body and parses the reply
 * into the matching response type.
 */
package my.com.mellevex.aboveconnect.feature.distributor.transfer_ticket.data.remote

import my.com.mellevex.aboveconnect.feature.distributor.transfer_ticket.data.dto.DistributorAutoCompleteTransferListRequest
import my.com.mellevex.aboveconnect.feature.distributor.transfer_ticket.data.dto.DistributorAutoCompleteTransferListResponse
import my.com.mellevex.aboveconnect.feature.distributor.transfer_ticket.data.dto.DistributorSellTicketRequest
import my.com.mellevex.aboveconnect.feature.distributor.transfer_ticket.data.dto.DistributorSellTicketResponse
import my.com.mellevex.aboveconnect.feature.distributor.transfer_ticket.data.dto.DistributorTransferTicketRequest
import my.com.mellevex.aboveconnect.feature.distributor.transfer_ticket.data.dto.DistributorTransferTicketResponse

import retrofit2.http.Body
import retrofit2.http.POST

interface DistributorTransferTicketApi {
    /**
     * Relative paths, resolved against the base URL of whichever Retrofit instance creates this
     * interface.
     */
    @POST("auto_complete_transfer_list.php")
    suspend fun getAutoCompleteTransferList(
        @Body request: DistributorAutoCompleteTransferListRequest
    ): DistributorAutoCompleteTransferListResponse

    /**
     * Transfer and sell requests are built from the same arguments but go to separate scripts and
     * return separate response types.
     */
    @POST("distributor_ticket_transfer.php")
    suspend fun transferTicket(
        @Body request: DistributorTransferTicketRequest
    ): DistributorTransferTicketResponse

    @POST("distributor_ticket_sell.php")
    suspend fun sellTicket(
        @Body request: DistributorSellTicketRequest
    ): DistributorSellTicketResponse
}
