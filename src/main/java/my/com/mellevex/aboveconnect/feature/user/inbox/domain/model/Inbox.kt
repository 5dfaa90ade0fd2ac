/*
 * Holds one inbox message, mapped by Gson from snake_case JSON keys; every field, including the
 * read flag and date, is a string.
 */
package my.com.mellevex.aboveconnect.feature.user.inbox.domain.model

import com.google.gson.annotations.SerializedName

data class Inbox(
    val id: String = "",
    @SerializedName("message_title")
    val messageTitle: String = "",
    @SerializedName("message_content")
    val messageContent: String = "",
    @SerializedName("is_read")
    val isRead: String = "",
    @SerializedName("created_date")
    val createdDate: String = "",
)
