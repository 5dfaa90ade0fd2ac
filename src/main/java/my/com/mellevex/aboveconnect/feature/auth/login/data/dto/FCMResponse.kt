/*
 * Gson-mapped response holding separate ResponseStatus values for connection, session and FCM
 * token, plus a User; all parameters have defaults, so keys missing from the JSON keep them.
 */
package my.com.mellevex.aboveconnect.feature.auth.login.data.dto

import com.google.gson.annotations.SerializedName
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.domain.models.User

data class FCMResponse(
    val connection: ResponseStatus = ResponseStatus(),
    @SerializedName("session_status")
    val sessionStatus: ResponseStatus = ResponseStatus(),
    @SerializedName("user_detail")
    val userDetail: User = User(),
    @SerializedName("fcm_token_status")
    val fcmTokenStatus: ResponseStatus = ResponseStatus(),
)
