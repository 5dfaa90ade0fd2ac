/*
 * Groups transactions under one date string for a dated history list.
 */
package my.com.mellevex.aboveconnect.feature.distributor.history.domain.models

data class DistributorTransactionListItem(
    val date: String,
    val transactions: ArrayList<DistributorTransaction>
)
