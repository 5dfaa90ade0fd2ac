/*
 * Reply to a distributor-list request: two status blocks, the user and event details, and the
 * event's distributors in pending, main and rejected lists.
 */
package my.com.mellevex.aboveconnect.feature.organiser.distributor.data.dto

import com.google.gson.annotations.SerializedName
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.domain.models.Distributor
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.domain.models.User

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, and keys
 * missing from the JSON keep these empty values rather than null.
 */
data class OrganiserDistributorResponse(
    val connection: ResponseStatus = ResponseStatus(),
    @SerializedName("session_status") val sessionStatus: ResponseStatus = ResponseStatus(),
    @SerializedName("user_detail") val userDetail: User = User(),
    val event: Event = Event(),
    @SerializedName("pending_list") val pendingList: List<Distributor> = emptyList(),
    @SerializedName("distributor_list") val distributorList: List<Distributor> = emptyList(),
    @SerializedName("rejected_list") val rejectedList: List<Distributor> = emptyList(),
)
