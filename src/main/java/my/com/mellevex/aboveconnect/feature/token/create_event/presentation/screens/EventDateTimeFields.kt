package my.com.mellevex.aboveconnect.feature.token.create_event.presentation.screens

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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.stringResource
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.components.CalendarTextField
import my.com.mellevex.aboveconnect.core.presentation.components.ClockTextField
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.cornerRadiusSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePadding
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceSmall
import my.com.mellevex.aboveconnect.feature.token.create_event.presentation.CreateTokenEventState

/**
 * A UI component that groups input fields for defining event schedules.
 *
 * Layout structure:
 * 1. Row: Start Date & Start Time.
 * 2. Row: End Date & End Time.
 * 3. Button: "Add Event Date".
 *
 * @param focusManager Manages focus to allow clearing it when the button is clicked.
 * @param events Callbacks for date/time interactions and the add-date click.
 * @param state The current state containing user inputs and error messages.
 */
internal class EventDateTimeFields(
	private val focusManager: FocusManager,
	private val events: EventInfoInputEvent,
	private val state: CreateTokenEventState
) {
	@Composable
	operator fun invoke(
		scope: AnimatedVisibilityScope
	) {
		Column(
			modifier = Modifier
				.fillMaxWidth()
				.padding(horizontal = sidePadding),
			verticalArrangement = Arrangement.spacedBy(spaceMedium),
		) {

			// Start Date + Start Time row
			Row(
				modifier = Modifier.fillMaxWidth(),
				horizontalArrangement = Arrangement.spacedBy(spaceSmall),
				verticalAlignment = Alignment.Top
			) {
				// Weight 1f on both fields splits the row evenly: each gets half of the width left
				// after the spaceSmall gap.
				CalendarTextField(
					modifier = Modifier.weight(1f),
					value = state.eventStartDate,
					label = stringResource(R.string.start_date),
					error = state.eventStartDateError.asString(),
					onValueChange = events.onStartDateEntered,
				)

				ClockTextField(
					modifier = Modifier.weight(1f),
					value = state.eventStartTime,
					label = stringResource(R.string.start_time),
					error = state.eventStartTimeError.asString(),
					onValueChange = events.onStartTimeEntered,
				)
			}

			// End Date + End Time row
			Row(
				modifier = Modifier.fillMaxWidth(),
				horizontalArrangement = Arrangement.spacedBy(spaceSmall),
				verticalAlignment = Alignment.Top
			) {
				// Only the date is limited by the start. The end time picker gets no lower bound
				// here.
				CalendarTextField(
					modifier = Modifier.weight(1f),
					value = state.eventEndDate,
					minDate = state.eventStartDate, // cannot select before start date
					label = stringResource(R.string.end_date),
					error = state.eventEndDateError.asString(),
					onValueChange = events.onEndDateEntered
				)

				ClockTextField(
					modifier = Modifier.weight(1f),
					value = state.eventEndTime,
					label = stringResource(R.string.end_time),
					error = state.eventEndTimeError.asString(),
					onValueChange = events.onEndTimeEntered
				)
			}

			// Keyed on focusManager and events, so the same onClick lambda is reused across
			// recompositions until either of them changes.
			Button(
				onClick = remember(focusManager, events) {
					{
						// Focus is cleared before the add callback, so no field still holds focus
						// or the keyboard when the event date is added.
						focusManager.clearFocus()
						events.onAddEventDateClick()
					}
				},
				modifier = Modifier.fillMaxWidth(),
				shape = RoundedCornerShape(cornerRadiusSmall)
			) {
				Text(
					stringResource(R.string.add_event_date)
				)
			}
			// Arrangement.spacedBy already puts spaceMedium before this spacer, so the space below
			// the button is twice spaceMedium (16.dp gives 32.dp).
			Spacer(Modifier.height(spaceMedium))
		}
	}
}
