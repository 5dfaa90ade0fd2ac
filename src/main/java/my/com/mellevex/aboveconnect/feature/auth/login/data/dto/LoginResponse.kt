/*
 * Gson-mapped login response with connection and login statuses plus a User, each a
 * default-constructed instance when its key is absent.
 */
package my.com.mellevex.aboveconnect.feature.auth.login.data.dto

import com.google.gson.annotations.SerializedName
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.domain.models.User

data class LoginResponse(
    val connection: ResponseStatus = ResponseStatus(),
    @SerializedName("login_status")
    val loginStatus: ResponseStatus = ResponseStatus(),
    @SerializedName("user_detail")
    val userDetail: User = User(),
)
