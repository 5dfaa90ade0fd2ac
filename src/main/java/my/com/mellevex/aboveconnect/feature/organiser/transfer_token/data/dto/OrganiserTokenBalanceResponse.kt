/*
 * Holds a parsed token balance reply: connection and session statuses, then user, event and setup
 * progress objects.
 */
package my.com.mellevex.aboveconnect.feature.organiser.transfer_token.data.dto

import com.google.gson.annotations.SerializedName
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.organiser.token_menu.domain.models.SetupProgress

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor, and a key missing from
 * the JSON keeps its empty default rather than null.
 */
data class OrganiserTokenBalanceResponse(
    val connection: ResponseStatus = ResponseStatus(),
    @SerializedName("session_status")
    val sessionStatus: ResponseStatus = ResponseStatus(),
    @SerializedName("user_detail")
    val userDetail: User = User(),
    val event: Event = Event(),
    @SerializedName("setup_progress")
    val setupProgress: SetupProgress = SetupProgress()
)
