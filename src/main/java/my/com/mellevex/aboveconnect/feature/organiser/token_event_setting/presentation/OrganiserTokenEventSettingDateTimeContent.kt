/*
 * Renders the start and end inputs for an event date and the action that submits them. Every shown
 * value and error is read from stateDelegate. Each edit or click is sent to the view model as an
 * OrganiserTokenEventSettingEvent rather than written here. A field therefore shows new input only
 * once stateDelegate's value changes.
 */
package my.com.mellevex.aboveconnect.feature.organiser.token_event_setting.presentation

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

// Start/end date and time inputs plus the button that adds them as an event date.
@Composable
internal fun AnimatedVisibilityScope.OrganiserTokenEventSettingDateTimeContent(
    focusManager: FocusManager,
    viewModel: OrganiserTokenEventSettingViewModel,
    stateDelegate: MutableState<OrganiserTokenEventSettingState>
) {
    // spacedBy(spaceMedium) puts one spaceMedium gap between each pair of children: start row, end
    // row, button and trailing spacer.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = sidePadding),
        verticalArrangement = Arrangement.spacedBy(spaceMedium)
    ) {
        // Both fields use weight(1f), so the date and time fields split the row width equally
        // after the spaceSmall gap between them.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(spaceSmall)
        ) {
            // The displayed date comes only from state.eventStartDate, and the callback just
            // forwards the picked value as EnteredStartDate. The error text comes from asString()
            // on eventStartDateError.
            CalendarTextField(
                modifier = Modifier.weight(1f),
                value = stateDelegate.value.eventStartDate,
                error = stateDelegate.value.eventStartDateError.asString(),
                label = stringResource(R.string.start_date),
                onValueChange = {
                    viewModel.onEvent(OrganiserTokenEventSettingEvent.EnteredStartDate(it))
                }
            )
            // Same pattern as the date field, bound to eventStartTime and eventStartTimeError and
            // sending EnteredStartTime.
            ClockTextField(
                modifier = Modifier.weight(1f),
                value = stateDelegate.value.eventStartTime,
                error = stateDelegate.value.eventStartTimeError.asString(),
                label = stringResource(R.string.start_time),
                onValueChange = {
                    viewModel.onEvent(OrganiserTokenEventSettingEvent.EnteredStartTime(it))
                }
            )
        }
        // Mirrors the start row for the end values, sending EnteredEndDate and EnteredEndTime.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(spaceSmall)
        ) {
            CalendarTextField(
                modifier = Modifier.weight(1f),
                value = stateDelegate.value.eventEndDate,
                error = stateDelegate.value.eventEndDateError.asString(),
                label = stringResource(R.string.end_date),
                onValueChange = {
                    viewModel.onEvent(OrganiserTokenEventSettingEvent.EnteredEndDate(it))
                }
            )
            ClockTextField(
                modifier = Modifier.weight(1f),
                value = stateDelegate.value.eventEndTime,
                error = stateDelegate.value.eventEndTimeError.asString(),
                label = stringResource(R.string.end_time),
                onValueChange = {
                    viewModel.onEvent(OrganiserTokenEventSettingEvent.EnteredEndTime(it))
                }
            )
        }
        // Focus is cleared before AddEventDate is sent, so no text field stays focused and the
        // soft keyboard closes when the date is added.
        Button(
            onClick = {
                focusManager.clearFocus()
                viewModel.onEvent(OrganiserTokenEventSettingEvent.AddEventDate)
            },
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(cornerRadiusSmall),
        ) {
            Text("Add")
        }
        // The column's spacedBy gap before this spacer adds to its own height, so the space below
        // the button is 2 × spaceMedium.
        Spacer(modifier = Modifier.height(spaceMedium))
    }
}
