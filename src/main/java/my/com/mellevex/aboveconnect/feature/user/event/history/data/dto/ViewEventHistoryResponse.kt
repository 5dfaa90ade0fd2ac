/*
 * Response body for an event history request. Gson reads the snake_case keys into the connection
 * and session statuses, the user, the event and its wallet transactions.
 */
package my.com.mellevex.aboveconnect.feature.user.event.history.data.dto

import com.google.gson.annotations.SerializedName
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.domain.models.Transaction
import my.com.mellevex.aboveconnect.core.domain.models.User

/**
 * The connection field has no SerializedName, so Gson reads it from the JSON key connection.
 */
data class ViewEventHistoryResponse(
    val connection: ResponseStatus = ResponseStatus(),
    @SerializedName("session_status")
    val sessionStatus: ResponseStatus = ResponseStatus(),
    @SerializedName("user_detail")
    val userDetail: User = User(),
    @SerializedName("event")
    val event: Event = Event(),
    @SerializedName("wallet_transaction")
    val walletTransaction: List<Transaction> = emptyList(),
)
