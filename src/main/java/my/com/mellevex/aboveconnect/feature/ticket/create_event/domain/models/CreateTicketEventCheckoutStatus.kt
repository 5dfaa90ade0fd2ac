/*
 * Holds a checkout summary: a status, a message, ticket, distributor and feature subtotals, and a
 * total. All values are kept as strings, and Gson reads the snake_case keys through
 * SerializedName.
 */
package my.com.mellevex.aboveconnect.feature.ticket.create_event.domain.models

import com.google.gson.annotations.SerializedName

data class CreateTicketEventCheckoutStatus (
    val status: String = "",
    val message: String = "",
    @SerializedName("subtotal_ticket")
    val subTotalTicket: String = "",
    @SerializedName("subtotal_distributor")
    val subTotalDistributor: String = "",
    @SerializedName("subtotal_feature")
    val subTotalFeature: String = "",
    @SerializedName("total_amount")
    val totalAmount: String = ""
)
