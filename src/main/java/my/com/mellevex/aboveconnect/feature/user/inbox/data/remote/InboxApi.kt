/*
 * Declares a Retrofit call that posts an InboxRequest as JSON to view_inbox.php and suspends until
 * the InboxResponse arrives.
 */
package my.com.mellevex.aboveconnect.feature.user.inbox.data.remote

import my.com.mellevex.aboveconnect.feature.user.inbox.data.dto.InboxRequest
import my.com.mellevex.aboveconnect.feature.user.inbox.data.dto.InboxResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface InboxApi {

    @POST("view_inbox.php")
    suspend fun viewInbox(@Body request: InboxRequest): InboxResponse
}
