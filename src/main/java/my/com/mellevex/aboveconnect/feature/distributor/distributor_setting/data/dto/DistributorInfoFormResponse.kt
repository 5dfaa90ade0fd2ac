/*
 * Reply decoded from the distributor info form endpoint: status blocks plus user, event and
 * distributor data.
 */
package my.com.mellevex.aboveconnect.feature.distributor.distributor_setting.data.dto

import com.google.gson.annotations.SerializedName

import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.domain.models.Distributor
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.domain.models.User

/**
 * Every parameter has a default, so Kotlin adds a no-arg constructor; Gson uses it, so a missing
 * key leaves an empty status or User, or null for event, distributorInfo and saveStatus.
 */
data class DistributorInfoFormResponse(
    val connection : ResponseStatus = ResponseStatus(),
    @SerializedName("session_status")
    val sessionStatus: ResponseStatus = ResponseStatus(),
    @SerializedName("user_detail")
    val userDetail: User = User(),
    val event: Event? = null,
    @SerializedName("distributor_info")
    val distributorInfo: Distributor? = null,
    @SerializedName("save_status")
    val saveStatus: ResponseStatus? = null
)
