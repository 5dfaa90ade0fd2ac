/*
 * Holds one fixed ticket type, general admission with serials 1 to 50 and prefix "A", used to fill
 * the previews.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_type.presentation.components

import my.com.mellevex.aboveconnect.core.domain.models.TicketType

/**
 * Sample ticket type for the previews.
 */
internal object FakeTicketType {
    val ticketType = TicketType(
        id = "1",
        eventId = "1",
        typeName = "General admission",
        numberingPrefix = "A",
        firstSerial = "1",
        lastSerial = "50",
        ticketPrice = "10"
    )
}
