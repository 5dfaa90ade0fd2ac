/*
 * Groups merchant transactions under one date string; both fields default to empty.
 */
package my.com.mellevex.aboveconnect.feature.merchant.history.domain.models

import java.util.ArrayList

data class MerchantTransactionListItem(
    val date: String = "",
    val transactions: ArrayList<MerchantTransaction> = arrayListOf()
)
