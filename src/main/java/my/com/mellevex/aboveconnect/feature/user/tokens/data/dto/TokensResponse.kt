/*
 * Models the wallet balance reply: a connection status block, a session status block, the user's
 * details, a list of balances and a total kept as text. Gson matches fields by their serialized
 * names, and every field has a default value.
 */
package my.com.mellevex.aboveconnect.feature.user.tokens.data.dto

import com.google.gson.annotations.SerializedName
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.user.tokens.domain.models.TokenBalance

/**
 * The repository converts this object back to a JSON tree and reads its connection and
 * session_status blocks to choose between success, failure and authentication failure.
 */
data class TokensResponse(
    val connection: ResponseStatus = ResponseStatus(),
    @SerializedName("session_status")
    val sessionStatus: ResponseStatus = ResponseStatus(),
    @SerializedName("user_detail")
    val userDetail: User = User(),
    @SerializedName("balance")
    val balance: List<TokenBalance> = listOf(),
    @SerializedName("total_balance")
    val totalBalance: String = ""
)
