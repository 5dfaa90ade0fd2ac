/*
 * Models the JSON reply to the sales history call: a connection status, a session status, user and
 * event details, sales totals, wallet balance and the list of sales transactions.
 */
package my.com.mellevex.aboveconnect.feature.merchant.history.data.dto

import com.google.gson.annotations.SerializedName
import my.com.mellevex.aboveconnect.core.data.dto.ResponseStatus
import my.com.mellevex.aboveconnect.core.domain.models.Event
import my.com.mellevex.aboveconnect.core.domain.models.User
import my.com.mellevex.aboveconnect.feature.merchant.history.domain.models.MerchantBalance
import my.com.mellevex.aboveconnect.feature.merchant.history.domain.models.MerchantSales
import my.com.mellevex.aboveconnect.feature.merchant.history.domain.models.MerchantTransaction

/**
 * Every field has a default, so a reply that omits a key leaves an empty object or empty list
 * there. The transactions arrive under sales_transaction but are exposed as history.
 */
data class MerchantHistoryResponse(
    val connection: ResponseStatus = ResponseStatus(),

    @SerializedName("session_status")
    val sessionStatus: ResponseStatus = ResponseStatus(),

    @SerializedName("user_detail")
    val userDetail: User = User(),

    val event: Event = Event(),

    @SerializedName("sales_value")
    val salesValue: MerchantSales = MerchantSales(),

    @SerializedName("wallet_balance")
    val walletBalance: MerchantBalance = MerchantBalance(),

    @SerializedName("sales_transaction")
    val history: List<MerchantTransaction> = emptyList()
)
