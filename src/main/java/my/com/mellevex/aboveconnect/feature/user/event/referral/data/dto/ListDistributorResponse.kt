/*
 * Reply to the distributor referral list call, holding connection and session statuses, the user,
 * the event and the distributor list.
 */
package my.com.mellevex.aboveconnect.feature.user.event.referral.data.dto

import com.google.gson.annotations.SerializedName
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.domain.models.Distributor
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.domain.models.User

/**
 * Every parameter has a default, so the class has a no-argument constructor and any key absent
 * from the JSON keeps its default.
 */
data class ListDistributorResponse(
    val connection: ResponseStatus = ResponseStatus(),
    @SerializedName("session_status")
    val sessionStatus: ResponseStatus = ResponseStatus(),
    @SerializedName("user_detail")
    val userDetail: User = User(),
    @SerializedName("event")
    val event: Event = Event(),
    @SerializedName("referral_list")
    val distributorList: List<Distributor> = listOf()
)
