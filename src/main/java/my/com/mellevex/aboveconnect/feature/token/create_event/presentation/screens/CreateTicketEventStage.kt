/*
 * Lists the two stages of the ticket event form. EVENT_INFO turns on the info screen's back
 * handler.
 */
package my.com.mellevex.aboveconnect.feature.token.create_event.presentation.screens

enum class CreateTicketEventStage {
    ORGANISATION_INFO,
    EVENT_INFO
}
