/*
 * Declares the Retrofit endpoints for inserting, updating and deleting an event's ticket types.
 * Each one posts its request object as the body, encoded by the converter the Retrofit instance
 * was built with, and suspends until the decoded response returns.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_setting.data.remote

import my.com.mellevex.aboveconnect.feature.organiser.ticket_setting.data.dto.OrganiserDeleteTicketTypeRequest
import my.com.mellevex.aboveconnect.feature.organiser.ticket_setting.data.dto.OrganiserDeleteTicketTypeResponse
import my.com.mellevex.aboveconnect.feature.organiser.ticket_setting.data.dto.OrganiserNewTicketTypeRequest
import my.com.mellevex.aboveconnect.feature.organiser.ticket_setting.data.dto.OrganiserNewTicketTypeResponse
import my.com.mellevex.aboveconnect.feature.organiser.ticket_setting.data.dto.OrganiserUpdateTicketTypeRequest
import my.com.mellevex.aboveconnect.feature.organiser.ticket_setting.data.dto.OrganiserUpdateTicketTypeResponse

import retrofit2.http.Body
import retrofit2.http.POST

interface OrganiserTicketSettingApi {

    /**
     * Paths are relative and resolved against the Retrofit base URL; since the return type is the
     * body itself, a non-2xx reply throws HttpException instead of returning.
     */
    @POST("organiser_ticket_type_insert.php")
    suspend fun insertTicketType(
        @Body request : OrganiserNewTicketTypeRequest
    ) : OrganiserNewTicketTypeResponse

    @POST("organiser_ticket_type_update.php")
    suspend fun updateTicketType(
        @Body request : OrganiserUpdateTicketTypeRequest
    ) : OrganiserUpdateTicketTypeResponse

    @POST("organiser_ticket_type_delete.php")
    suspend fun deleteTicketType(
        @Body request : OrganiserDeleteTicketTypeRequest
    ) : OrganiserDeleteTicketTypeResponse


}
