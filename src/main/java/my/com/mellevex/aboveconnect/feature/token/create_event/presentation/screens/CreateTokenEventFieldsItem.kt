/*
 * Lays out the event input form: text fields for name, location, tagline and description, then a
 * header row for event dates with a button, then a date/time panel. Each field reads its text and
 * error from the shared CreateTokenEventState and reports edits through the matching
 * EventInfoInputEvent callback, so nothing here writes to the state. The panel appears and
 * disappears with state.showDateOptions, while the header button only calls events.onDateClick.
 * The same FocusManager drives keyboard actions here and is passed on to EventDateTimeFields.
 */
package my.com.mellevex.aboveconnect.feature.token.create_event.presentation.screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp

import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.components.StandardTextField
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePadding
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium
import my.com.mellevex.aboveconnect.feature.token.create_event.presentation.CreateTokenEventState

/**
 * The state, event callbacks and focus manager are all fixed when the item is built, and invoke
 * only reads them.
 */
internal class CreateTokenEventFieldsItem(
    private val state: CreateTokenEventState,
    private val events: EventInfoInputEvent,
    private val focusManager: FocusManager
) {

    @Composable
    operator fun invoke(scope: LazyItemScope){
        // Pressing the keyboard action moves focus downward, toward the location field below.
        StandardTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding, vertical = 0.dp),
            text = state.eventName,
            hint = stringResource(id = R.string.event_name),
            error = state.eventNameError.asString(),
            imeAction = ImeAction.Next,
            onDone = {
                focusManager.moveFocus(FocusDirection.Down)
            },
            onValueChange = events.onEventNameEntered
        )

        Spacer(modifier = Modifier.height(spaceMedium))

        // Unlike the name field, this onDone clears focus instead of moving it down, so the cursor
        // leaves the form rather than stepping to the tagline.
        StandardTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding, vertical = 0.dp),
            text = state.location,
            hint = stringResource(id = R.string.location),
            error = state.locationError.asString(),
            singleLine = false,
            imeAction = ImeAction.Next,
            onDone = {
                focusManager.clearFocus()
            },
            onValueChange = events.onLocationEntered
        )

        Spacer(modifier = Modifier.height(spaceMedium))

        // Tagline is multi-line and sets no onDone, so Next falls back to the StandardTextField
        // default.
        StandardTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding, vertical = 0.dp),
            text = state.tagline,
            hint = stringResource(id = R.string.tagline),
            error = state.taglineError.asString(),
            singleLine = false,
            imeAction = ImeAction.Next,
            onValueChange = events.onTaglineEntered
        )

        Spacer(modifier = Modifier.height(spaceMedium))

        // Description sets neither imeAction nor onDone and relies on StandardTextField
        // defaults.
        StandardTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding, vertical = 0.dp),
            text = state.description,
            hint = stringResource(id = R.string.description_of_the_event),
            error = state.descriptionError.asString(),
            singleLine = false,
            onValueChange = events.onDescriptionEntered
        )

        Spacer(modifier = Modifier.height(spaceMedium))

        // The title has weight 1f, so it takes all leftover width and pushes the icon button to
        // the row's end.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding, vertical = 0.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(spaceMedium)
        ) {
            Text(
                text = stringResource(id = R.string.event_dates),
                modifier = Modifier.weight(1f),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleLarge
            )

            // Focus is cleared before onDateClick runs, so no text field stays focused, with its
            // keyboard up, while the date controls are used.
            IconButton(
                onClick = {
                    focusManager.clearFocus()
                    events.onDateClick()
                },

            ) {
                // The button content is built from the current state and invoked right away, so
                // its appearance follows the state on every recomposition.
                AnimatedDateOptionsContent(state = state)()
            }
        }

        Spacer(modifier = Modifier.height(spaceMedium))

        // Only state.showDateOptions decides whether this panel is visible. The button above
        // changes it only indirectly, through whatever handles onDateClick.
        AnimatedVisibility(
            visible = state.showDateOptions,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // The trailing (this) passes the AnimatedVisibility content scope into the date/time
            // fields' invoke.
            EventDateTimeFields(
                focusManager = focusManager,
                events = events,
                state = state
            )(this)
        }
    }
}
