/*
 * Renders the centred message under the event dates heading: the event-dates error from the shared
 * state when it has non-blank text, otherwise a grey placeholder saying there are no event dates.
 */
package my.com.mellevex.aboveconnect.feature.organiser.token_event_setting.presentation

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

import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.greyColor
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePadding

/**
 * Holds the state holder rather than a snapshot, so each recomposition reads the current value
 * through state.value.
 */
class OrganiserTokenEventSettingScreenEventDatesContent(
    private val state: MutableState<OrganiserTokenEventSettingState>
) {
    @Composable
    fun AnimatedContentScope.Content(visible: Boolean) {
        // When visible is false nothing is emitted at all, so the caller decides whether either
        // message appears.
        if (visible) {
            // Error text made only of whitespace counts as no error and falls through to the grey
            // placeholder.
            if (state.value.eventDatesError.asString().isNotBlank()) {
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = sidePadding),
                    text = state.value.eventDatesError.asString(),
                    color = MaterialTheme.colorScheme.error,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium
                )
            } else {
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = sidePadding),
                    text = stringResource(id = R.string.no_event_dates),
                    color = greyColor,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium

                )
            }
        }
    }
}
