/*
 * Models a password-reset reply as two status objects: connection and reset.
 */
package my.com.mellevex.aboveconnect.feature.auth.reset_password.data.dto

import com.google.gson.annotations.SerializedName
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus

data class ResetPasswordResponse(
    val connection: ResponseStatus = ResponseStatus(),
    @SerializedName("reset_status")
    val resetStatus: ResponseStatus = ResponseStatus()
)
