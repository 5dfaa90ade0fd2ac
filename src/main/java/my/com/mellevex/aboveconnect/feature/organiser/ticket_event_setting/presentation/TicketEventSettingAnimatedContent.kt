/*
 * Renders a date-and-time entry form for an event inside an animated visibility block: a start
 * row, an end row and an add button. Every field reads its value and error text from the shared
 * state snapshot and sends each pick to the view model as a typed event instead of writing state
 * itself. Shown values and errors change only when the state holds a new value. Adding is a
 * two-step flow: the user edits the four fields, then the button sends AddEventDate.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_event_setting.presentation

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
import androidx.compose.runtime.MutableState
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

/**
 * Implements a composable function of AnimatedVisibilityScope; AnimatedVisibility content calls it
 * with its scope. It reads and writes event state only through the view model and the shared
 * MutableState.
 */
class TicketEventSettingAnimatedContent(
    private val focusManager: FocusManager,
    private val viewModel: OrganiserTicketEventSettingViewModel,
    private val state: MutableState<OrganiserTicketEventSettingState>
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        // Only the outer column gets the horizontal side padding; the inner rows use their own
        // full-width modifiers so the padding is not applied twice.
        val modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = sidePadding)
        // spacedBy(spaceMedium) puts the same gap between the two rows, the button and the
        // trailing spacer.
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(spaceMedium),
            horizontalAlignment = Alignment.Start
        ) {
            // Top alignment keeps both pickers level when only one of them shows an error line
            // below it.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(spaceSmall),
                verticalAlignment = Alignment.Top
            ) {

                // Midnight today in the system default zone, recomputed on every recomposition. It
                // is the start-date picker's earliest selectable date.
                val today = ZonedDateTime.now().truncatedTo(ChronoUnit.DAYS)
                // Both value and minDate are plain strings; the picked date goes into
                // EnteredStartDate as given, with no parsing here.
                CalendarTextField(
                    modifier = Modifier.weight(1f),
                    value = state.value.eventStartDate,
                    minDate = CommonUtils.formatToString(today),
                    label = stringResource(id = R.string.start_date),
                    error = state.value.eventStartDateError.asString()
                ) { date ->
                    viewModel.onEvent(OrganiserTicketEventSettingEvent.EnteredStartDate(date))
                }
                // weight(1f) on both fields in a row splits the row width equally between date and
                // time.
                ClockTextField(
                    modifier = Modifier.weight(1f),
                    value = state.value.eventStartTime,
                    label = stringResource(id = R.string.start_time),
                    error = state.value.eventStartTimeError.asString()
                ) { time ->
                    viewModel.onEvent(OrganiserTicketEventSettingEvent.EnteredStartTime(time))
                }
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(spaceSmall),
                verticalAlignment = Alignment.Top
            ) {
                // The end picker's lower bound is whatever start date the state holds at this
                // recomposition, so changing the start date moves the earliest selectable end date
                // with it.
                CalendarTextField(
                    modifier = Modifier.weight(1f),
                    value = state.value.eventEndDate,
                    minDate = state.value.eventStartDate,
                    label = stringResource(id = R.string.end_date),
                    error = state.value.eventEndDateError.asString()
                ) { date ->
                    viewModel.onEvent(OrganiserTicketEventSettingEvent.EnteredEndDate(date))
                }
                // Neither time field gets a lower bound, so any ordering check between start and
                // end times reaches the user only through eventEndTimeError from state.
                ClockTextField(
                    modifier = Modifier.weight(1f),
                    value = state.value.eventEndTime,
                    label = stringResource(id = R.string.end_time),
                    error = state.value.eventEndTimeError.asString()
                ) { time ->
                    viewModel.onEvent(OrganiserTicketEventSettingEvent.EnteredEndTime(time))
                }
            }
            // Focus is cleared before AddEventDate is sent, so the focused field gives up focus
            // before the view model handles the add.
            Button(
                onClick = {
                    focusManager.clearFocus()
                    viewModel.onEvent(OrganiserTicketEventSettingEvent.AddEventDate)
                },
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(cornerRadiusSmall),

                ) {
                Text(text = stringResource(id = R.string.add))
            }
            // With the column's spacedBy gap, this leaves two spaceMedium gaps below the button,
            // e.g. 8 dp plus 8 dp if spaceMedium were 8 dp.
            Spacer(
                modifier = Modifier
                    .height(spaceMedium)
            )
        }
    }
}
