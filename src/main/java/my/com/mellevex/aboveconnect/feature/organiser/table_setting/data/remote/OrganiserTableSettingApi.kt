/*
 * Retrofit interface with two POST endpoints, one fetching a ticket list and one tagging tickets.
 * Each call sends its request object as the JSON body and returns the parsed reply. Both are
 * suspend functions, so they must run inside a coroutine. Retrofit resolves the relative PHP paths
 * against the base URL it was built with.
 */
package my.com.mellevex.aboveconnect.feature.organiser.table_setting.data.remote

import my.com.mellevex.aboveconnect.feature.organiser.table_setting.data.dto.OrganiserTableSettingListRequest
import my.com.mellevex.aboveconnect.feature.organiser.table_setting.data.dto.OrganiserTableSettingListResponse
import my.com.mellevex.aboveconnect.feature.organiser.table_setting.data.dto.OrganiserTagTicketRequest
import my.com.mellevex.aboveconnect.feature.organiser.table_setting.data.dto.OrganiserTagTicketResponse

import retrofit2.http.Body
import retrofit2.http.POST

interface OrganiserTableSettingApi {

    @POST("organiser_ticket_list.php")
    suspend fun retrieveTicketList(@Body request: OrganiserTableSettingListRequest): OrganiserTableSettingListResponse

    @POST("organiser_ticket_tagging.php")
    suspend fun tagTicketList(@Body request: OrganiserTagTicketRequest): OrganiserTagTicketResponse
}
