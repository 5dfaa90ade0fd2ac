/*
 * Holds the parsed reply of the transaction history call: connection and session statuses, the
 * user, the event, and the transaction list.
 */
package my.com.mellevex.aboveconnect.feature.distributor.history.data.dto

import com.google.gson.annotations.SerializedName
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.distributor.history.domain.models.DistributorTransaction

/**
 * Every parameter has a default, so Kotlin generates a no-arg constructor and Gson keeps these
 * defaults for keys missing from the reply; the history list is read from "wallet_transaction".
 */
data class DistributorHistoryResponse(
    val connection: ResponseStatus = ResponseStatus(),
    @SerializedName("session_status") val sessionStatus: ResponseStatus = ResponseStatus(),
    @SerializedName("user_detail") val userDetail: User = User(),
    val event: Event = Event(),
    @SerializedName("wallet_transaction") val history: List<DistributorTransaction> = emptyList(),
)
