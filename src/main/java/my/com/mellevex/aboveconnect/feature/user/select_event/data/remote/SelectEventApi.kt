package my.com.mellevex.aboveconnect.feature.user.select_event.data.remote

import my.com.mellevex.aboveconnect.feature.user.select_event.data.dto.SelectEventRequest
import my.com.mellevex.aboveconnect.feature.user.select_event.data.dto.SelectEventResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit interface for the select event endpoint.
 * Network abstraction for fetching available event lists.
 */
interface SelectEventApi {
    
    /**
     * Relative path resolves against the Retrofit base URL; a non-2xx reply throws HttpException
     * rather than returning.
     */
    @POST("select_event.php")
    suspend fun selectEventLists(@Body request: SelectEventRequest): SelectEventResponse
}
