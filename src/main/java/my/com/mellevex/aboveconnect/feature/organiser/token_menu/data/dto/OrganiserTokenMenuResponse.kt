/*
 * Gson response model for the organiser token menu, holding connection and session status, user
 * details, the event, setup progress and icon red text hints.
 */
package my.com.mellevex.aboveconnect.feature.organiser.token_menu.data.dto

import com.google.gson.annotations.SerializedName

import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.organiser.token_menu.domain.models.IconRedTextHints
import my.com.mellevex.aboveconnect.feature.organiser.token_menu.domain.models.SetupProgress

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor that Gson can use,
 * and a key missing from the JSON keeps its default instance rather than null.
 */
data class OrganiserTokenMenuResponse(
    val connection: ResponseStatus = ResponseStatus(),
    @SerializedName("session_status") val sessionStatus: ResponseStatus = ResponseStatus(),
    @SerializedName("user_detail") val userDetail: User = User(),
    val event: Event = Event(),
    @SerializedName("setup_progress") val setupProgress: SetupProgress = SetupProgress(),
    @SerializedName("icon_red_text_hints")
    val iconRedTextHints: IconRedTextHints = IconRedTextHints()
)
