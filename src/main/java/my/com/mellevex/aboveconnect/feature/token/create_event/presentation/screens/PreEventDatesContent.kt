/*
 * Shows the pre-event date range as a start field above an end field, both calendar inputs in a
 * padded full-width column. It keeps no state of its own. It reads the pre-event dates from state
 * and hands every change to the matching callback in events, so a chosen date only shows once the
 * caller passes back an updated state.
 */
package my.com.mellevex.aboveconnect.feature.token.create_event.presentation.screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.components.CalendarTextField
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePadding
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium
import my.com.mellevex.aboveconnect.feature.token.create_event.presentation.CreateTokenEventState

/**
 * As an extension on AnimatedVisibilityScope, this can only be called from code that has such a
 * scope, such as an AnimatedVisibility content lambda.
 */
@Composable
internal fun AnimatedVisibilityScope.PreEventDatesContent(
    state: CreateTokenEventState,
    events: EventInfoInputEvent,
) {
    // The vertical padding is zero, so the spacers alone set the vertical gaps.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = sidePadding, vertical = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // This leading spacer matches the spaceMedium gap between the two fields, so the start
        // field is spaced like the end field.
        Spacer(Modifier.height(spaceMedium))

        // Start Date
        CalendarTextField(
            modifier = Modifier.fillMaxWidth(),
            value = state.preEventStartDate,
            label = stringResource(id = R.string.start_date),
            onValueChange = events.onPreEventStartDateEntered,
        )

        // The end field gets the current start date as minDate and reads it again on each
        // recomposition. The start field has no such limit.
        Spacer(Modifier.height(spaceMedium))

        // End Date
        CalendarTextField(
            modifier = Modifier.fillMaxWidth(),
            value = state.preEventEndDate,
            label = stringResource(id = R.string.end_date),
            onValueChange = events.onPreEventEndDateEntered,
            minDate = state.preEventStartDate
        )

    }
}
