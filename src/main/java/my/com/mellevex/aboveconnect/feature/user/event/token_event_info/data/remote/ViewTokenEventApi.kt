/*
 * Retrofit declaration of the one endpoint used here; the repository calls it from a coroutine and
 * gets back the parsed reply.
 */
package my.com.mellevex.aboveconnect.feature.user.event.token_event_info.data.remote

import my.com.mellevex.aboveconnect.feature.user.event.token_event_info.data.dto.ViewTokenEventRequest
import my.com.mellevex.aboveconnect.feature.user.event.token_event_info.data.dto.ViewTokenEventResponse

import retrofit2.http.Body
import retrofit2.http.POST

interface ViewTokenEventApi {

    /**
     * The path is relative to the Retrofit base URL, and the request object is serialized as the
     * JSON body.
     */
    @POST("view_event.php")
    suspend fun viewEvent(
        @Body request: ViewTokenEventRequest
    ): ViewTokenEventResponse
}
