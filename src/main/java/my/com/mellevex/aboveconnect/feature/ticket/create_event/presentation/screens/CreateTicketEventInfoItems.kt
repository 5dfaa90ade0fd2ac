/*
 * Builds the list items of the event info step of ticket event creation: a header with the title,
 * four text fields, the event dates heading with its toggle, a summary line, one card per added
 * date, and a footer button. Every value shown is read from CreateTicketEventState, and every user
 * action goes out through a callback on EventInfoInputEvent, so these composables keep no state of
 * their own. The FocusManager is shared across the header, the date fields and the footer, so the
 * keyboard focus moves consistently between them.
 */
package my.com.mellevex.aboveconnect.feature.ticket.create_event.presentation.screens

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
import androidx.compose.ui.text.style.TextAlign
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.domain.models.EventDate
import my.com.mellevex.aboveconnect.core.presentation.components.StandardTextField
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.greyColor
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePadding
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium
import my.com.mellevex.aboveconnect.feature.ticket.create_event.presentation.CreateTicketEventState
import my.com.mellevex.aboveconnect.feature.ticket.create_event.presentation.components.CreateTicketEventDateCard

/**
 * Title, event fields and the event dates header. While the date options are open, the fields of
 * a new event date follow.
 */
@Composable
internal fun ContentHeaderItem(
    state: CreateTicketEventState,
    events: EventInfoInputEvent,
    focusManager: FocusManager
) {
    // spacedBy puts a spaceMedium gap between every pair of children, so each field below is
    // separated without its own Spacer.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(spaceMedium)
    ) {
        // With spacedBy, this spacer plus the following gap places the title 2 × spaceMedium below
        // the top of the item.
        Spacer(modifier = Modifier.height(spaceMedium))

        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding),
            text = stringResource(R.string.event_info),
            style = MaterialTheme.typography.titleLarge,
            fontWeight = FontWeight.Bold
        )

        // Only the name field sets ImeAction.Next, and its onDone moves focus down to the location
        // field; error is whatever asString() returns for eventNameError.
        StandardTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding),
            text = state.eventName,
            label = stringResource(R.string.event_name),
            error = state.eventNameError.asString(),
            imeAction = ImeAction.Next,
            onDone = {
                focusManager.moveFocus(FocusDirection.Down)
            },
            onValueChange = events.onEventNameEntered
        )

        // singleLine = false lets the location wrap over several lines; no imeAction is passed, so
        // the keyboard action is StandardTextField's default.
        StandardTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding),
            text = state.location,
            label = stringResource(R.string.location),
            error = state.locationError.asString(),
            singleLine = false,
            onValueChange = events.onLocationEntered
        )

        StandardTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding),
            text = state.tagline,
            label = stringResource(R.string.tagline),
            error = state.taglineError.asString(),
            singleLine = false,
            onValueChange = events.onTaglineEntered
        )

        StandardTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding),
            text = state.description,
            label = stringResource(R.string.description_of_the_event),
            error = state.descriptionError.asString(),
            singleLine = false,
            onValueChange = events.onDescriptionEntered
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the heading all width left over, pushing the toggle button to the
            // row's end.
            Text(
                modifier = Modifier.weight(1f),
                text = stringResource(R.string.event_dates),
                style = MaterialTheme.typography.titleLarge,
                fontWeight = FontWeight.Bold
            )

            // Opens or closes the date options; the icon follows showDateOptions.
            IconButton(
                onClick = {
                    focusManager.clearFocus()
                    events.onDateClick()
                }
            ) {
                // AnimatedContent passes the showDateOptions value into the icon lambda as its
                // target state, so flipping the flag animates between the two icons.
                AnimatedContent(
                    targetState = state.showDateOptions,
                    content = CreateTicketEventInfoScreenDateOptionsIcon.content
                )
            }
        }

        // The date fields fade in and out with showDateOptions; once the exit fade ends,
        // EventDateTimeContent leaves composition.
        AnimatedVisibility(
            visible = state.showDateOptions,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // The same EventInfoInputEvent object is passed here under the parameter name event,
            // so the date fields report through the callbacks used above.
            EventDateTimeContent(
                focusManager = focusManager,
                event = events,
                state = state
            )
        }
    }
}

/**
 * Shown while no event date is added, through EventDatesVisibility.
 */
@Composable
internal fun LazyItemScope.ContentSummaryItem(state: CreateTicketEventState) {
    // Builds an EventDatesVisibility from the state and calls its invoke inside this item scope,
    // so the item's content comes entirely from that object.
    with(EventDatesVisibility(state)) { invoke() }
}

/**
 * The dates error when there is one, otherwise the hint that no event date is added yet.
 */
@Composable
internal fun EventDatesContent(state: CreateTicketEventState) {
    // The error text is read once and drives both text and colour: a blank value such as "" shows
    // the no_event_dates hint in greyColor, while any non-blank message is shown in the theme's
    // error colour.
    val error = state.eventDatesError.asString()

    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = sidePadding, vertical = spaceMedium),
        text = error.ifBlank { stringResource(R.string.no_event_dates) },
        style = MaterialTheme.typography.bodyMedium,
        textAlign = TextAlign.Center,
        color = if (error.isNotBlank()) MaterialTheme.colorScheme.error else greyColor
    )
}

/**
 * One added event date; its delete button removes it through events.onRemoveEventDate.
 */
@Composable
internal fun ContentEventDateItem(
    eventDate: EventDate,
    events: EventInfoInputEvent
) {
    // No horizontal padding is added here, unlike the text fields, so any side inset comes from
    // the card itself or the list around it.
    CreateTicketEventDateCard(
        modifier = Modifier.fillMaxWidth(),
        eventDate = eventDate,
        onEventDateRemove = events.onRemoveEventDate
    )
}

/**
 * The button that moves on from the event info, through SubmitEventInfoButton.
 */
@Composable
internal fun LazyItemScope.ContentFooterItem(
    focusManager: FocusManager,
    events: EventInfoInputEvent
) {
    // Builds SubmitEventInfoButton with the shared focus manager and callbacks, then calls its
    // invoke in this item scope to draw the footer.
    with(SubmitEventInfoButton(focusManager, events)) { invoke() }
}
