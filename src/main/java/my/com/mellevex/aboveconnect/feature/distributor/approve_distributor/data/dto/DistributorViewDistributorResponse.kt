/*
 * Response model for viewing a distributor: connection and session statuses, user details and the
 * requested distributor's info.
 */
package my.com.mellevex.aboveconnect.feature.distributor.approve_distributor.data.dto

import com.google.gson.annotations.SerializedName
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.domain.models.Distributor
import my.com.mellevex.aboveconnect.core.domain.models.User

/**
 * As with the approve response, all fields default, so a key missing from the JSON leaves an empty
 * object rather than null.
 */
data class DistributorViewDistributorResponse(
    val connection: ResponseStatus = ResponseStatus(),
    @SerializedName("session_status") val sessionStatus: ResponseStatus = ResponseStatus(),
    @SerializedName("user_detail") val userDetail: User = User(),
    @SerializedName("distributor_info") val distributorInfo: Distributor = Distributor(),
)
