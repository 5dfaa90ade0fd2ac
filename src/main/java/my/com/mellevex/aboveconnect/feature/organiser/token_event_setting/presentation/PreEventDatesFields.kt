/*
 * Lays out the pre-event start and end date pickers in a padded, full-width column, reading each
 * value and error message from the shared state. Each picker change becomes its own event sent to
 * the view model, and the fields show only what the state holds. The end picker also takes the
 * start date as its lower bound, so the two fields are linked only through the state.
 */
package my.com.mellevex.aboveconnect.feature.organiser.token_event_setting.presentation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.components.CalendarTextField
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePadding
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium

class PreEventDatesFields(
    private val viewModel: OrganiserTokenEventSettingViewModel,
    private val state: MutableState<OrganiserTokenEventSettingState>
) {

    @Composable
    operator fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = sidePadding
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The column uses top arrangement with no spacing of its own, so these spacers make
            // the gap above each picker.
            Spacer(Modifier.height(spaceMedium))

            CalendarTextField(
                modifier = Modifier.fillMaxWidth(),
                value = state.value.preEventStartDate,
                label = stringResource(R.string.start_date),
                error = state.value.preEventStartDateError.asString(),
                onValueChange = { date ->
                    viewModel.onEvent(
                        OrganiserTokenEventSettingEvent.EnteredPreEventStartDate(date)
                    )
                }
            )

            Spacer(Modifier.height(spaceMedium))

            // Receives the current start date as minDate, so a new start choice changes
            // what this field is given on the next recomposition.
            CalendarTextField(
                modifier = Modifier.fillMaxWidth(),
                value = state.value.preEventEndDate,
                label = stringResource(R.string.end_date),
                error = state.value.preEventEndDateError.asString(),
                minDate = state.value.preEventStartDate,
                onValueChange = { date ->
                    viewModel.onEvent(
                        OrganiserTokenEventSettingEvent.EnteredPreEventEndDate(date)
                    )
                }
            )
        }
    }
}
