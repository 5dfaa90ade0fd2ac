/*
 * Declares the Retrofit endpoints for the organiser token menu. Each call POSTs its request object
 * as the JSON body and suspends until the reply is parsed into the matching response type.
 */
package my.com.mellevex.aboveconnect.feature.organiser.token_menu.data.remote

import my.com.mellevex.aboveconnect.feature.organiser.token_menu.data.dto.OrganiserTokenMenuRequest
import my.com.mellevex.aboveconnect.feature.organiser.token_menu.data.dto.OrganiserTokenMenuResponse
import my.com.mellevex.aboveconnect.feature.organiser.token_menu.data.dto.OrganiserTokenToggleStatusRequest
import my.com.mellevex.aboveconnect.feature.organiser.token_menu.data.dto.OrganiserTokenToggleStatusResponse

import retrofit2.http.Body
import retrofit2.http.POST

interface OrganiserTokenMenuApi {

    /**
     * The path is relative, so the base URL set on the Retrofit instance decides the full address.
     */
    @POST("organiser_view_event.php")
    suspend fun viewEvent(@Body request: OrganiserTokenMenuRequest): OrganiserTokenMenuResponse

    /**
     * The reply also carries connection and session status besides toggle_status.
     */
    @POST("organiser_toggle_status.php")
    suspend fun toggleStatus(@Body request: OrganiserTokenToggleStatusRequest): OrganiserTokenToggleStatusResponse

}
