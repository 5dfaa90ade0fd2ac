/*
 * Row types for a grouped list: a header with a grouping title, or one ticket.
 */
package my.com.mellevex.aboveconnect.feature.organiser.table_setting.domain.models

import my.com.mellevex.aboveconnect.core.domain.models.Ticket

sealed class GroupedItem {
    data class Header(val groupingTitle: String) : GroupedItem()
    data class TicketItem(val ticket: Ticket) : GroupedItem()
}
