/*
 * Shows one centred message for the event-dates section while visible: the dates error from state
 * in the theme's error colour if that error has non-blank text, otherwise a grey "no event dates"
 * notice from string resources. The state is read through the shared MutableState, so a new state
 * value recomposes this content.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_event_setting.presentation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.greyColor
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePadding

/**
 * Holds the same MutableState that the screen's other content classes use. This class only reads
 * it.
 */
internal class OrganiserTicketEventSettingDatesContent(
    private val stateDelegate: MutableState<OrganiserTicketEventSettingState>
) {
    @Composable
    fun AnimatedContentScope.Content(
        visible: Boolean
    ) {
        // When visible is false, nothing is emitted.
        if (visible) {
            // Whitespace-only error text counts as no error, so the grey notice shows in its
            // place.
            if (stateDelegate.value.eventDatesError.asString().isNotBlank()) {
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 0.dp, horizontal = sidePadding),
                    text = stateDelegate.value.eventDatesError.asString(),
                    color = MaterialTheme.colorScheme.error,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium
                )
            } else {
                // The notice uses greyColor instead of the error colour, which sets it apart from
                // a validation failure.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 0.dp, horizontal = sidePadding),
                    text = stringResource(R.string.no_event_dates),
                    color = greyColor,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
    }
}
