/*
 * Transaction history reply as Gson maps it from the annotated JSON keys: connection and session
 * status blocks, the user's details and the wallet transaction list, each with an empty default.
 */
package my.com.mellevex.aboveconnect.feature.user.history.data.dto

import com.google.gson.annotations.SerializedName
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.domain.models.Transaction
import my.com.mellevex.aboveconnect.core.domain.models.User

data class HistoryResponse(
    val connection: ResponseStatus = ResponseStatus(),
    @SerializedName("session_status") val sessionStatus: ResponseStatus = ResponseStatus(),
    @SerializedName("user_detail") val userDetail: User = User(),
    @SerializedName("all_wallet_transaction") val transactions: List<Transaction> = listOf()
)
