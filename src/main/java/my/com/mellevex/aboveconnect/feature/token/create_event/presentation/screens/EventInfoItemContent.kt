/*
 * Builds one lazy-list item for the create-event form from a CreateTokenEventState snapshot and an
 * EventInfoInputEvent set of callbacks. State is only read here, and every user action goes out
 * through the events object, so the screen changes only after the handlers update the state and
 * the item recomposes. Two checkbox headers each show or hide a date section with a fade. After
 * them come a text field for how to buy the token and a button that clears focus before it calls
 * the create handler.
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.components.StandardTextField
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.cornerRadiusSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePadding
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceLarge
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium
import my.com.mellevex.aboveconnect.feature.token.create_event.presentation.CreateTokenEventState

/**
 * Lazy-list item with the pre-/post-event date toggles and their sections,
 * the other fields and the Create Event button.
 */
internal class EventInfoItemContent(
    private val state: CreateTokenEventState,
    private val events: EventInfoInputEvent,
    private val focusManager: FocusManager,
) {

    /**
     * Invoked as the item content of a LazyColumn; the scope is not used here.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Spacer(modifier = Modifier.height(spaceLarge))

        // ── Pre-Event ────────────────────────────────────────────────────────
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(spaceMedium)
        ) {
            // weight(1f) makes the title take all the width the checkbox leaves, so the checkbox
            // sits at the row's end.
            Text(
                text = stringResource(R.string.pre_event_dates),
                modifier = Modifier
                    .weight(1f),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleLarge
            )
            // The new checked value passed to onCheckedChange is ignored, and the box shows only
            // state.showPreEvent, so a tap shows up only once onPreEventCheck flips that flag.
            Checkbox(
                checked = state.showPreEvent,
                onCheckedChange = {
                    events.onPreEventCheck()
                }
            )
        }
        // Reads the same flag as the checkbox, so ticking it fades PreEventDatesContent in; on
        // untick the section stays in the layout until its fade-out ends, then is removed.
        AnimatedVisibility(
            visible = state.showPreEvent,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            // Gets the whole state and events object, so its own inputs report through the same
            // handlers as this item.
            PreEventDatesContent(
                state = state,
                events = events
            )
        }
        Spacer(modifier = Modifier.height(spaceLarge))

        // ── Post-Event ───────────────────────────────────────────────────────
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(spaceMedium)
        ) {
            Text(
                text = stringResource(R.string.post_event_dates),
                modifier = Modifier
                    .weight(1f),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleLarge
            )
            // As with the pre-event box, the passed value is ignored; what is shown depends on
            // onPostEventCheck updating state.showPostEvent.
            Checkbox(
                checked = state.showPostEvent,
                onCheckedChange = {
                    events.onPostEventCheck()
                }
            )
        }
        // Tied to state.showPostEvent in the same way, so both sections can be open at once or
        // each on its own.
        AnimatedVisibility(
            visible = state.showPostEvent,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            PostEventDatesContent(
                state = state,
                events = events
            )
        }
        Spacer(modifier = Modifier.height(spaceLarge))

        // ── Others ───────────────────────────────────────────────────────────
        Text(
            text = stringResource(R.string.others),
            modifier = Modifier
                .padding(horizontal = sidePadding),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleLarge
        )
        Spacer(modifier = Modifier.height(spaceMedium))
        // The field shows state.howToBuyToken and sends each edit to onHowToBuyTokenEntered, so
        // typed text appears only after the handler writes it back. The error text comes from
        // state.howToBuyTokenError through asString().
        StandardTextField(
            modifier = Modifier
                .padding(horizontal = sidePadding)
                .fillMaxWidth(),
            text = state.howToBuyToken,
            hint = stringResource(R.string.how_to_buy_token),
            error = state.howToBuyTokenError.asString(),
            onValueChange = events.onHowToBuyTokenEntered,
        )

        // ── Actions ──────────────────────────────────────────────────────────
        val cornerRadius = RoundedCornerShape(cornerRadiusSmall)
        // Focus is cleared before onCreateEventClick, so no text field is still focused while the
        // create handler runs.
        Button(
            onClick = {
                focusManager.clearFocus()
                events.onCreateEventClick()
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding, vertical = spaceMedium),
            shape = cornerRadius,
        ) {
            // Unlike the other labels in this item, this text is a literal, not a string resource.
            Text(text = "Create Event")
        }
    }
}
