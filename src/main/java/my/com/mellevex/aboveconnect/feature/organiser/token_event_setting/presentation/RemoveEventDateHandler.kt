/*
 * Adapts removal of one event date to an (EventDate) -> Unit callback that sends RemoveEventDate
 * for the date fixed at construction.
 */
package my.com.mellevex.aboveconnect.feature.organiser.token_event_setting.presentation

import my.com.mellevex.aboveconnect.core.domain.models.EventDate

internal class RemoveEventDateHandler(
    private val viewModel: OrganiserTokenEventSettingViewModel,
    private val date: EventDate
): (EventDate) -> Unit {

    override fun invoke(eventDate: EventDate) {
        viewModel.onEvent(OrganiserTokenEventSettingEvent.RemoveEventDate(date))
    }
}
