/*
 * Gson target for the purchase-history reply, holding two status blocks, the user detail, the
 * event and its list of transactions.
 */
package my.com.mellevex.aboveconnect.feature.organiser.history.data.dto

import com.google.gson.annotations.SerializedName
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.organiser.history.domain.models.EventTransaction

/**
 * Gson fills history from the purchased_history key; when every parameter has a default, Kotlin
 * also builds a no-argument constructor, so absent keys keep these defaults.
 */
data class OrganiserHistoryResponse(
    val connection: ResponseStatus = ResponseStatus(),
    @SerializedName("session_status")
    val sessionStatus: ResponseStatus = ResponseStatus(),
    @SerializedName("user_detail")
    val userDetail: User = User(),
    val event: Event = Event(),
    @SerializedName("purchased_history")
    val history: List<EventTransaction> = listOf()
)
