/*
 * Server reply to an add-distributor request, reporting connection, session and add-distributor
 * outcomes as separate statuses alongside a user detail object.
 */
package my.com.mellevex.aboveconnect.feature.organiser.add_distributor.data.dto

import com.google.gson.annotations.SerializedName
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.domain.models.User

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor that Gson can use,
 * leaving any key absent from the reply at its default.
 */
data class OrganiserAddDistributorResponse(
    val connection: ResponseStatus = ResponseStatus(),
    @SerializedName("session_status") val sessionStatus: ResponseStatus = ResponseStatus(),
    @SerializedName("user_detail") val userDetail: User = User(),
    @SerializedName("add_distributor") val addStatus: ResponseStatus = ResponseStatus(),
)
