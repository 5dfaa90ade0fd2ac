/*
 * Declares the Retrofit endpoints used to contact distributors about an event. Each call posts its
 * request DTO as the JSON body and suspends until the decoded response comes back.
 */
package my.com.mellevex.aboveconnect.feature.user.event.guide.data.remote

import my.com.mellevex.aboveconnect.feature.user.event.guide.data.dto.EventAskDistributorRequest
import my.com.mellevex.aboveconnect.feature.user.event.guide.data.dto.EventAskDistributorResponse
import my.com.mellevex.aboveconnect.feature.user.event.guide.data.dto.EventDistributorListRequest
import my.com.mellevex.aboveconnect.feature.user.event.guide.data.dto.EventDistributorListResponse

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit generates the implementation, and each path is resolved against the client's base URL.
 */
interface EventBuyTokenApi {
    /**
     * Asks one distributor to contact the user.
     */
    @POST("ask_distributor_to_contact.php")
    suspend fun askDistributor(@Body request: EventAskDistributorRequest) : EventAskDistributorResponse

    /**
     * Fetches the distributors the user can contact.
     */
    @POST("list_distributor_to_contact.php")
    suspend fun listDistributor(@Body request: EventDistributorListRequest) : EventDistributorListResponse
}
