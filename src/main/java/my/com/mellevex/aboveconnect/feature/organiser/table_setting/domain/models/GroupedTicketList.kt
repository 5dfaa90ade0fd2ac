/*
 * One group of tickets under its grouping label; Gson reads the list from the grouping_ticket_list
 * key.
 */
package my.com.mellevex.aboveconnect.feature.organiser.table_setting.domain.models

import com.google.gson.annotations.SerializedName

import my.com.mellevex.aboveconnect.core.domain.models.Ticket

data class GroupedTicketList(
    val grouping: String = "",
    @SerializedName("grouping_ticket_list") val groupingTicketList: ArrayList<Ticket> = arrayListOf()
)
