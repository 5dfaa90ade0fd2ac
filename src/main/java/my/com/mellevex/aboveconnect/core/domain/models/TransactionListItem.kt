/*
 * Groups transactions under one date string for a date-sectioned list.
 */
package my.com.mellevex.aboveconnect.core.domain.models

data class TransactionListItem(
    val date: String = "",
    val transactions: ArrayList<Transaction> = arrayListOf()
)
