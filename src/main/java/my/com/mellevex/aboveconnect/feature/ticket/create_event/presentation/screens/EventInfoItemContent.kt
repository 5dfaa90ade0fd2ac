/*
 * Renders the event-info step of a ticket-event creation form as a scrolling column. Every
 * displayed value and error is read from a CreateTicketEventState, and each edit or tap is sent
 * back through a callback on an EventInfoInputEvent. The screen keeps no data of its own, so what
 * it shows changes only when the caller passes a new state. A single flag, showDateOptions, drives
 * the whole dates section: it flips the arrow icon, reveals the date button and reveals the dates
 * message beneath it. Keyboard focus is moved or cleared through the composition's focus manager
 * before or after these actions.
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
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign

import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.components.StandardTextField
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.greyColor
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePadding
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium
import my.com.mellevex.aboveconnect.feature.ticket.create_event.presentation.CreateTicketEventState

/**
 * Stateless and private to this file. Every text value, error and the showDateOptions flag come
 * from state, and every user action is forwarded through events, so the caller owns all changes to
 * what is displayed.
 */
@Composable
private fun Content(
    state: CreateTicketEventState,
    events: EventInfoInputEvent
) {
    // Looked up once per composition and shared by the field keyboard callbacks and both date
    // buttons.
    val focusManager = LocalFocusManager.current

    // Two items: the first holds the heading, the four text fields and the dates header with its
    // button; the second holds only the dates message.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
    ) {
        // All of these children live in one item, so they are composed and scrolled as a single
        // block.
        item {
            Spacer(modifier = Modifier.height(spaceMedium))

            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = sidePadding),
                text = stringResource(R.string.event_info),
                style = MaterialTheme.typography.titleLarge,
                fontWeight = FontWeight.Bold
            )

            Spacer(modifier = Modifier.height(spaceMedium))

            // The onDone callback moves focus to the next focusable element below, normally the
            // location field, so the user can keep typing without tapping.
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

            Spacer(modifier = Modifier.height(spaceMedium))

            // Multi-line field. Although it requests ImeAction.Next, its onDone clears focus
            // rather than moving it, so focus leaves the form here instead of reaching the
            // tagline.
            StandardTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = sidePadding),
                text = state.location,
                label = stringResource(R.string.location),
                singleLine = false,
                imeAction = ImeAction.Next,
                onDone = {
                    focusManager.clearFocus()
                },
                error = state.locationError.asString(),
                onValueChange = events.onLocationEntered
            )

            Spacer(modifier = Modifier.height(spaceMedium))

            // No onDone is passed, so the keyboard action for this field falls back to whatever
            // StandardTextField uses by default.
            StandardTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = sidePadding),
                text = state.tagline,
                error = state.taglineError.asString(),
                label = stringResource(R.string.tagline),
                singleLine = false,
                imeAction = ImeAction.Next,
                onValueChange = events.onTaglineEntered
            )

            Spacer(modifier = Modifier.height(spaceMedium))

            // Neither imeAction nor onDone is given here, so both come from StandardTextField's
            // defaults.
            StandardTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = sidePadding),
                text = state.description,
                error = state.descriptionError.asString(),
                singleLine = false,
                label = stringResource(R.string.description_of_the_event),
                onValueChange = events.onDescriptionEntered
            )

            Spacer(modifier = Modifier.height(spaceMedium))

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = sidePadding),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(spaceMedium)
            ) {

                // The weight(1f) lets the heading take all the width the icon button leaves, which
                // pushes the button against the right edge.
                Text(
                    modifier = Modifier.weight(1f),
                    text = stringResource(R.string.event_dates),
                    style = MaterialTheme.typography.titleLarge,
                    fontWeight = FontWeight.Bold
                )

                // Focus is cleared before onDateClick runs, so no text field still holds focus
                // when the dates section changes.
                IconButton(
                    onClick = {
                        focusManager.clearFocus()
                        events.onDateClick()
                    }
                ) {
                    // Shows an up arrow while showDateOptions is true and a down arrow otherwise,
                    // animating the swap each time the flag changes.
                    AnimatedContent(
                        targetState = state.showDateOptions
                    ) { currentState ->
                        when (currentState) {
                            true -> Icon(
                                imageVector = Icons.Filled.KeyboardArrowUp,
                                contentDescription = null
                            )
                            else -> Icon(
                                imageVector = Icons.Filled.KeyboardArrowDown,
                                contentDescription = null
                            )
                        }
                    }
                }
            }

            Spacer(modifier = Modifier.height(spaceMedium))

            // Uses the same showDateOptions flag as the arrow above and the message in the second
            // item, so all three change together.
            AnimatedVisibility(
                visible = state.showDateOptions,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = sidePadding)
                ) {
                    // Runs the same clear-focus-then-onDateClick sequence as the arrow button, so
                    // both controls produce the same event.
                    OutlinedButton(
                        modifier = Modifier.fillMaxWidth(),
                        onClick = {
                            focusManager.clearFocus()
                            events.onDateClick()
                        }
                    ) {
                        Text(text = stringResource(R.string.event_dates))
                    }
                }
            }
        }

        // Kept in its own item, yet its visibility is tied to the same flag as the date button in
        // the first item.
        item {
            // When showDateOptions is false, neither the error nor the hint below is shown, even
            // if eventDatesError is set.
            AnimatedVisibility(
                visible = state.showDateOptions,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                // Shows the dates error when there is one, otherwise the empty-dates hint
                AnimatedContent(
                    targetState = state.eventDatesError.asString().isNotBlank()
                ) { indicator ->
                    when (indicator) {
                        // The error string is resolved again here after the check above. For
                        // example, an error that resolves to only spaces fails isNotBlank, so the
                        // grey no_event_dates hint is shown instead of a blank red line.
                        true -> Text(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = sidePadding),
                            text = state.eventDatesError.asString(),
                            style = MaterialTheme.typography.bodyMedium,
                            textAlign = TextAlign.Center,
                            color = MaterialTheme.colorScheme.error
                        )
                        else -> Text(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = sidePadding),
                            text = stringResource(id = R.string.no_event_dates),
                            style = MaterialTheme.typography.bodyMedium,
                            textAlign = TextAlign.Center,
                            color = greyColor
                        )
                    }
                }
            }
        }

    }
}
