/*
 * Shows a padded column with two date fields, one for the post-event start date and one for the
 * end date. Each field takes its value and error text from the shared state. Each pick is sent to
 * the view model's onEvent as an event; the fields never write the state themselves. The end
 * field's minDate is the start value read on the same pass, so it follows every new start date.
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.components.CalendarTextField
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePadding
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium

/**
 * Implements the composable function type taking an AnimatedVisibilityScope; callers invoke it
 * directly. It reads from the shared state and sends edits to the view model.
 */
internal class OrganiserTokenEventSettingVisibleContent(
    private val viewModel: OrganiserTokenEventSettingViewModel,
    private val state: MutableState<OrganiserTokenEventSettingState>
): @Composable (AnimatedVisibilityScope) -> Unit {

    /**
     * Reading state.value during composition subscribes this body to the state, so any update from
     * the view model recomposes both fields.
     */
    @Composable
    override fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        // The column fills the width minus sidePadding on each side, and its children stack from
        // the top, aligned to the start edge.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = sidePadding
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Leaves a spaceMedium gap above the first field; the same gap separates the two
            // fields.
            Spacer(
                modifier = Modifier
                    .height(spaceMedium)
            )

            // Unlike the end date, no minDate is set here, so the start date has no lower bound.
            CalendarTextField(
                modifier = Modifier.fillMaxWidth(),
                value = state.value.postEventStartDate,
                label = stringResource(id = R.string.start_date),
                error = state.value.postEventStartDateError.asString(),
                onValueChange = remember(viewModel) {
                    {
                        // The surrounding lambda is remembered per viewModel, so recompositions
                        // hand CalendarTextField the same callback and a new one is made only when
                        // the view model instance changes.
                        viewModel.onEvent(
                            OrganiserTokenEventSettingEvent.EnteredPostEventStartDate(it)
                        )
                    }
                }
            )

            // Keeps the same spaceMedium gap between the start and end fields.
            Spacer(
                modifier = Modifier
                    .height(spaceMedium)
            )

            // The end date cannot be earlier than the chosen start date
            CalendarTextField(
                modifier = Modifier.fillMaxWidth(),
                value = state.value.postEventEndDate,
                label = stringResource(id = R.string.end_date),
                error = state.value.postEventEndDateError.asString(),
                minDate = state.value.postEventStartDate,
                onValueChange = remember(viewModel) {
                    {
                        // The picked end date goes to the view model as it is, in the same way as
                        // the start date.
                        viewModel.onEvent(
                            OrganiserTokenEventSettingEvent.EnteredPostEventEndDate(it)
                        )
                    }
                }
            )
        }
    }

}
