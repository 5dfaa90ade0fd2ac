/*
 * Retrofit endpoint that posts a create-event request as the body and suspends until the parsed
 * response arrives.
 */
package my.com.mellevex.aboveconnect.feature.token.create_event.data.remote

import my.com.mellevex.aboveconnect.feature.token.create_event.data.dto.CreateTokenEventRequest
import my.com.mellevex.aboveconnect.feature.token.create_event.data.dto.CreateTokenEventResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface CreateTokenEventApi {
    /**
     * The path is resolved against the Retrofit base URL.
     */
    @POST("create_event.php")
    suspend fun createEvent(
        @Body request: CreateTokenEventRequest
    ) : CreateTokenEventResponse
}
