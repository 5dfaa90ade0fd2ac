/*
 * Holds the decoded inbox reply: connection and session statuses, user details and the inbox
 * entries, each with an empty default.
 */
package my.com.mellevex.aboveconnect.feature.user.inbox.data.dto

import com.google.gson.annotations.SerializedName
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.user.inbox.domain.model.Inbox

data class InboxResponse(
    val connection: ResponseStatus = ResponseStatus(),
    @SerializedName("session_status") val sessionStatus: ResponseStatus = ResponseStatus(),
    @SerializedName("user_detail") val userDetail: User = User(),
    @SerializedName("inbox") val inbox: List<Inbox> = emptyList()
)
