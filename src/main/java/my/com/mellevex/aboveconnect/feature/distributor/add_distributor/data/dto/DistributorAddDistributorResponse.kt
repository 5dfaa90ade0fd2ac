/*
 * Models the reply to the add-distributor call as three status blocks (connection, session and the
 * add operation itself) plus the returned user details.
 */
package my.com.mellevex.aboveconnect.feature.distributor.add_distributor.data.dto

import com.google.gson.annotations.SerializedName

import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.domain.models.User

/**
 * Every parameter has a default, so Gson can build the object through the no-argument constructor.
 */
data class DistributorAddDistributorResponse(
    val connection: ResponseStatus = ResponseStatus(),
    @SerializedName("session_status") val sessionStatus: ResponseStatus = ResponseStatus(),
    @SerializedName("user_detail") val userDetail: User = User(),
    @SerializedName("add_distributor") val addStatus: ResponseStatus = ResponseStatus()
)
