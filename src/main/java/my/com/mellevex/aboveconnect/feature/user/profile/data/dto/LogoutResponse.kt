/*
 * Parsed server reply holding connection, session and logout status blocks, plus a User read from
 * user_detail.
 */
package my.com.mellevex.aboveconnect.feature.user.profile.data.dto

import com.google.gson.annotations.SerializedName
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.domain.models.User

/**
 * Any key missing from the JSON keeps its default instance.
 */
data class LogoutResponse(
    val connection: ResponseStatus = ResponseStatus(),

    @SerializedName("session_status")
    val sessionStatus: ResponseStatus = ResponseStatus(),

    @SerializedName("user_detail")
    val userDetail: User = User(),

    @SerializedName("logout_status")
    val logoutStatus: ResponseStatus = ResponseStatus(),
)
