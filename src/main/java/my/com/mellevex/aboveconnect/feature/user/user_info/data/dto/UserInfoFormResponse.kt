/*
 * Holds the parsed reply of the user info form call; Gson maps the snake_case keys onto these
 * properties, and connection is matched by its own name.
 */
package my.com.mellevex.aboveconnect.feature.user.user_info.data.dto

import com.google.gson.annotations.SerializedName
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.domain.models.User

data class UserInfoFormResponse(
    val connection: ResponseStatus = ResponseStatus(),
    @SerializedName("session_status") val sessionStatus: ResponseStatus = ResponseStatus(),
    @SerializedName("user_detail") val userDetail: User = User(),
    @SerializedName("user_info") val userInfo: User = User(),
    @SerializedName("save_status") val saveStatus: ResponseStatus? = null
)
