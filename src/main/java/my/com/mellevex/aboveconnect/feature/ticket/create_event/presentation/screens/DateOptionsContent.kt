/*
 * Shows one of two layouts, with an animated change between them, chosen by the single boolean
 * state.showDateOptions. When it is true, a short note says dates and times can be changed from
 * the event dashboard after publishing. When it is false, two equal-width outlined buttons appear,
 * one to set a date and time and one to create multiple slots. No other field of
 * CreateTicketEventState is read, so whatever sets showDateOptions decides which branch is shown.
 */
package my.com.mellevex.aboveconnect.feature.ticket.create_event.presentation.screens

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.cornerRadiusSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium
import my.com.mellevex.aboveconnect.feature.ticket.create_event.presentation.CreateTicketEventState

@Composable
internal fun DateOptionsContent(state: CreateTicketEventState) {
    // The animation runs only when showDateOptions changes value; recomposing with the same
    // boolean keeps the current branch without a transition.
    AnimatedContent(
        targetState = state.showDateOptions,
        content = { showOptions ->
            if (showOptions) {
                // In the true branch the note replaces both buttons, so neither button can be
                // reached while the options flag is set.
                Row {
                    Text(
                        text = "Dates & times can be reviewed or edited from the event dashboard after publishing.",
                        style = MaterialTheme.typography.labelSmall
                    )
                }
            } else {
                // fillMaxWidth gives the weighted buttons the full row width to share, and
                // spacedBy places a spaceMedium gap between them.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(spaceMedium)
                ) {
                    // Both buttons use weight(1f), so each takes half of the width left after the
                    // gap, whatever the length of its label.
                    OutlinedButton(
                        onClick = { },
                        modifier = Modifier
                            .weight(1f),
                        shape = RoundedCornerShape(cornerRadiusSmall)
                    ) {
                        Text(text = stringResource(R.string.set_date_time))
                    }
                    OutlinedButton(
                        onClick = { },
                        modifier = Modifier
                            .weight(1f),
                        shape = RoundedCornerShape(cornerRadiusSmall)
                    ) {
                        Text(text = stringResource(R.string.create_multi_slots))
                    }
                }
            }
        }
    )
}
