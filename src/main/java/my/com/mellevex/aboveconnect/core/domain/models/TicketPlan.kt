/*
 * Holds one ticket purchase option parsed by Gson, with quantity and price kept as raw strings.
 */
package my.com.mellevex.aboveconnect.core.domain.models

import com.google.gson.annotations.SerializedName

data class TicketPlan(
    @SerializedName("ticket_quantity") val ticketQuantity: String = "",
    val price: String = "",
    @SerializedName("dropdown_text") val dropdownText: String = ""
)
