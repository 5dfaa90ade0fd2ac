/*
 * Parsed reply carrying connection, session and remove status blocks, plus two User objects read
 * from user_detail and user_info.
 */
package my.com.mellevex.aboveconnect.feature.user.profile.data.dto

import com.google.gson.annotations.SerializedName
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.domain.models.User

/**
 * Connection has no SerializedName, so it is matched by its property name; missing keys keep their
 * defaults.
 */
data class RemoveProfilePhotoResponse(
    val connection: ResponseStatus = ResponseStatus(),

    @SerializedName("session_status")
    val sessionStatus: ResponseStatus = ResponseStatus(),

    @SerializedName("user_detail")
    val userDetail: User = User(),

    @SerializedName("user_info")
    val userInfo: User = User(),

    @SerializedName("remove_status")
    val removeStatus: ResponseStatus = ResponseStatus(),
)
