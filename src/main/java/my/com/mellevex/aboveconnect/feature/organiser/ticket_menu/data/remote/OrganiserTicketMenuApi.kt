/*
 * Retrofit interface for the organiser ticket menu, with two suspending POST calls that each send
 * their request object as the body and return the parsed response.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_menu.data.remote

import my.com.mellevex.aboveconnect.feature.organiser.ticket_menu.data.dto.OrganiserTicketMenuRequest
import my.com.mellevex.aboveconnect.feature.organiser.ticket_menu.data.dto.OrganiserTicketMenuResponse
import my.com.mellevex.aboveconnect.feature.organiser.ticket_menu.data.dto.OrganiserTicketToggleStatusRequest
import my.com.mellevex.aboveconnect.feature.organiser.ticket_menu.data.dto.OrganiserTicketToggleStatusResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface OrganiserTicketMenuApi {
    /**
     * Relative path, resolved against the Retrofit base URL; a non-2xx reply throws instead of
     * returning a response.
     */
    @POST("organiser_view_event.php")
    suspend fun viewEvent(
        @Body request: OrganiserTicketMenuRequest
    ): OrganiserTicketMenuResponse

    @POST("organiser_toggle_status.php")
    suspend fun toggleStatus(
        @Body request: OrganiserTicketToggleStatusRequest
    ): OrganiserTicketToggleStatusResponse
}
