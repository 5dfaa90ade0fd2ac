/*
 * Lays out start and end date and time inputs for a ticket event, followed by an add-date button,
 * as an extension on AnimatedVisibilityScope so it can be placed inside an animated visibility
 * block. Every field reads its value and error text from CreateTicketEventState and passes each
 * edit to the matching EventInfoInputEvent callback, so the state holder owns the values and their
 * validation. The end-date picker takes its minimum from the current start date, so its lower
 * bound follows whatever start the state holds. The add button clears focus before calling the add
 * callback.
 */
package my.com.mellevex.aboveconnect.feature.ticket.create_event.presentation.screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.stringResource
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.components.CalendarTextField
import my.com.mellevex.aboveconnect.core.presentation.components.ClockTextField
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.cornerRadiusSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePadding
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceSmall
import my.com.mellevex.aboveconnect.core.util.CommonUtils
import my.com.mellevex.aboveconnect.feature.ticket.create_event.presentation.CreateTicketEventState

@Composable
internal fun AnimatedVisibilityScope.EventDateTimeContent(
    focusManager: FocusManager,
    event: EventInfoInputEvent,
    state: CreateTicketEventState,
) {
    // The column applies sidePadding on both sides and a spaceMedium gap between the start row,
    // the end row, the button and the trailing spacer.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = sidePadding),
        verticalArrangement = Arrangement.spacedBy(spaceMedium)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(spaceSmall),
            verticalAlignment = Alignment.Top
        ) {
            // Earliest selectable start date is the start of today
            val startOfToday = ZonedDateTime.now().truncatedTo(ChronoUnit.DAYS)
            // ZonedDateTime.now() is read again on every recomposition and uses the system default
            // zone. Truncating to days drops the time of day, so a call at 15:40 yields midnight
            // of the same day and the whole of today remains selectable.
            // CommonUtils.formatToString turns that instant into the string that minDate takes.
            CalendarTextField(
                modifier = Modifier.weight(1f),
                value = state.eventStartDate,
                minDate = CommonUtils.formatToString(startOfToday),
                error = state.eventStartDateError.asString(),
                label = stringResource(R.string.start_date),
                onValueChange = event.onStartDateEntered,
            )
            // The time fields have no minimum, so any check that the start time comes before the
            // end time is left to the error values in the state.
            ClockTextField(
                modifier = Modifier.weight(1f),
                value = state.eventStartTime,
                label = stringResource(R.string.start_time),
                error = state.eventStartTimeError.asString(),
                onValueChange = event.onStartTimeEntered,
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(spaceSmall),
            verticalAlignment = Alignment.Top
        ) {
            // Binding minDate to state.eventStartDate ties the earliest end date offered to the
            // chosen start date, and the bound moves whenever the start changes.
            CalendarTextField(
                modifier = Modifier.weight(1f),
                value = state.eventEndDate,
                minDate = state.eventStartDate,
                error = state.eventEndDateError.asString(),
                label = stringResource(R.string.end_date),
                onValueChange = event.onEndDateEntered,
            )
            // The end time, like the start time, is shown as held in state, with the error text
            // reported by the state.
            ClockTextField(
                modifier = Modifier.weight(1f),
                value = state.eventEndTime,
                label = stringResource(R.string.end_time),
                error = state.eventEndTimeError.asString(),
                onValueChange = event.onEndTimeEntered,
            )
        }
        // Focus is cleared before onAddEventDateClick, so the keyboard and any focused field are
        // released before the date is added.
        Button(
            onClick = {
                focusManager.clearFocus()
                event.onAddEventDateClick()
            },
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(cornerRadiusSmall),
        ) {
            Text(text = stringResource(R.string.add_date))
        }
        // The spacer comes after a spacedBy gap, so the space below the button is spaceMedium
        // twice.
        Spacer(modifier = Modifier.height(spaceMedium))
    }
}
