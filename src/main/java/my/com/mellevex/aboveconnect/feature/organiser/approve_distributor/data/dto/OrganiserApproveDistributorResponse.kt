/*
 * Models the reply to the approve-distributor call as separate status blocks for the connection,
 * the session and the approval, along with the caller's user details.
 */
package my.com.mellevex.aboveconnect.feature.organiser.approve_distributor.data.dto

import com.google.gson.annotations.SerializedName
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.domain.models.User

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, which Gson
 * can use so that keys missing from the JSON keep these empty instances.
 */
data class OrganiserApproveDistributorResponse(
    val connection: ResponseStatus = ResponseStatus(),
    @SerializedName("session_status")
    val sessionStatus: ResponseStatus = ResponseStatus(),
    @SerializedName("user_detail")
    val userDetail: User = User(),
    @SerializedName("approval_status")
    val approvalStatus: ResponseStatus = ResponseStatus()
)
