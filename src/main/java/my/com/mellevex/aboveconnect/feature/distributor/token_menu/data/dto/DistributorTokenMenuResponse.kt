/*
 * Holds the parsed reply: connection and session status, user details, the event, and the is_sub
 * flag kept as text.
 */
package my.com.mellevex.aboveconnect.feature.distributor.token_menu.data.dto

import com.google.gson.annotations.SerializedName

import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.domain.models.User

/**
 * Every field has a default, so a key missing from the JSON keeps its empty value.
 */
data class DistributorTokenMenuResponse(
    val connection: ResponseStatus = ResponseStatus(),
    @SerializedName("session_status")
    val sessionStatus: ResponseStatus = ResponseStatus(),
    @SerializedName("user_detail")
    val userDetail: User = User(),
    val event: Event = Event(),
    @SerializedName("is_sub")
    val isSub: String = ""
)
