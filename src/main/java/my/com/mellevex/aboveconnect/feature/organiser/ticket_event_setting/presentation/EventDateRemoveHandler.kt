/*
 * Callback that asks the view model to remove the date it was built with.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_event_setting.presentation

import my.com.mellevex.aboveconnect.core.domain.models.EventDate

class EventDateRemoveHandler(
    private val viewModel: OrganiserTicketEventSettingViewModel,
    private val date: EventDate
) : (EventDate) -> Unit {
    /**
     * The removal event always carries the captured date, not the argument passed in.
     */
    override fun invoke(remove: EventDate) {
        viewModel.onEvent(OrganiserTicketEventSettingEvent.RemoveEventDate(date))
    }
}
