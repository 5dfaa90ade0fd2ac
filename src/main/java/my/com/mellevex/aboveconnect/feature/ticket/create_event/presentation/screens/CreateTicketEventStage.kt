/*
 * Names the four steps of creating a ticket event, with ordinals in declaration order.
 */
package my.com.mellevex.aboveconnect.feature.ticket.create_event.presentation.screens

enum class CreateTicketEventStage {
    PURCHASE_PLAN,
    ORGANISATION_INFO,
    EVENT_INFO,
    PREVIEW;
}
