/*
 * Models the reply to the view-distributor call: status blocks for the connection and the session,
 * the caller's user details, and the requested distributor's information read from
 * distributor_info.
 */
package my.com.mellevex.aboveconnect.feature.organiser.approve_distributor.data.dto

import com.google.gson.annotations.SerializedName
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.domain.models.Distributor
import my.com.mellevex.aboveconnect.core.domain.models.User

/**
 * connection has no SerializedName, so Gson maps it by its field name, and the defaults keep empty
 * instances for any keys the reply omits.
 */
data class OrganiserViewDistributorResponse(
    val connection: ResponseStatus = ResponseStatus(),
    @SerializedName("session_status")
    val sessionStatus: ResponseStatus = ResponseStatus(),
    @SerializedName("user_detail")
    val userDetail: User = User(),
    @SerializedName("distributor_info")
    val distributorInfo: Distributor = Distributor()
)
