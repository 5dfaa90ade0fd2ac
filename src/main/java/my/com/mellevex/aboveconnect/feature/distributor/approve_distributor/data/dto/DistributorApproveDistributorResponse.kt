/*
 * Response model that Gson fills from the approve call: connection, session and approval statuses
 * plus user details.
 */
package my.com.mellevex.aboveconnect.feature.distributor.approve_distributor.data.dto

import com.google.gson.annotations.SerializedName
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.domain.models.User

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor and keys absent from the
 * JSON keep these empty values.
 */
data class DistributorApproveDistributorResponse(
    val connection: ResponseStatus = ResponseStatus(),
    @SerializedName("session_status") val sessionStatus: ResponseStatus = ResponseStatus(),
    @SerializedName("user_detail") val userDetail: User = User(),
    @SerializedName("approval_status") val approvalStatus: ResponseStatus = ResponseStatus()
)
