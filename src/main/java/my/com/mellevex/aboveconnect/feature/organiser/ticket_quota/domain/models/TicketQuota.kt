/*
 * Holds one ticket quota record that Gson reads from snake_case JSON keys. Every field is a string
 * with an empty default, so the class also has a no-argument constructor.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_quota.domain.models

import com.google.gson.annotations.SerializedName

data class TicketQuota(
    @SerializedName("display_remaining_ticket")
    val displayRemainingTicket: String = "",
    @SerializedName("display_purchased_distributor")
    val displayPurchasedDistributor: String = "",
    @SerializedName("remaining_ticket")
    val remainingTicket: String = "",
    @SerializedName("remaining_distributor")
    val remainingDistributor: String = ""
)
