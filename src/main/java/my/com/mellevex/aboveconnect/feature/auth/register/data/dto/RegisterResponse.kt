/*
 * Registration reply read by Gson: connection and signup_status each map to a ResponseStatus,
 * defaulting to a new empty instance.
 */
package my.com.mellevex.aboveconnect.feature.auth.register.data.dto

import com.google.gson.annotations.SerializedName
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus

data class RegisterResponse(
    val connection: ResponseStatus = ResponseStatus(),
    @SerializedName("signup_status") val signupStatus: ResponseStatus = ResponseStatus(),
)
