/*
 * Holds available, total and sold figures as strings, each with a default.
 */
package my.com.mellevex.aboveconnect.feature.distributor.view_ticket.domain.models

data class TicketSummary(val available: String = "", val total: String = "", val sold: String = "")
