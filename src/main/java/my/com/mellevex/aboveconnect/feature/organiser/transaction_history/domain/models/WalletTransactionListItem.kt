/*
 * Groups wallet transactions under one date string; the transaction list defaults to empty and can
 * be changed in place.
 */
package my.com.mellevex.aboveconnect.feature.organiser.transaction_history.domain.models

import java.util.ArrayList

data class WalletTransactionListItem(
    val date: String = "",
    val transactions: ArrayList<WalletTransaction> = ArrayList()
)
