/*
 * Builds the event-information part of a lazy list. It has a heading, text fields for name,
 * location, tagline and description, and an event-dates header whose arrow button shows or hides
 * the date options. Each field shows a value read from the shared MutableState and sends each edit
 * to the view model as an event, so the text only changes once the view model writes new state
 * back. The arrow button clears focus and asks the view model to flip showDateOptions. That flag
 * drives an AnimatedVisibility that fades a TicketEventSettingAnimatedContent in and out, giving
 * it the same focus manager, view model and state.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_event_setting.presentation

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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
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

/**
 * Takes the focus manager, view model and state from its caller. State is only read here, and
 * every change goes through viewModel.onEvent.
 */
internal class OrganiserTicketEventSettingItemContent(
    private val focusManager: FocusManager,
    private val viewModel: OrganiserTicketEventSettingViewModel,
    private val stateDelegate: MutableState<OrganiserTicketEventSettingState>
) {

    companion object {
        // Clears focus and toggles the visibility of the date options.
        private fun onDateOptionsClick(
            focusManager: FocusManager,
            viewModel: OrganiserTicketEventSettingViewModel,
            stateDelegate: MutableState<OrganiserTicketEventSettingState>
        ) {
            // Clearing focus first means no text field keeps focus while the date options appear
            // or disappear.
            focusManager.clearFocus()
            // The requested value is the negation of the current one: if showDateOptions is false,
            // OnShowDateOptions(true) is sent.
            viewModel.onEvent(
                OrganiserTicketEventSettingEvent.OnShowDateOptions(
                    value = !stateDelegate.value.showDateOptions
                )
            )
        }
    }

    @Composable
    fun LazyItemScope.Content() {
        Spacer(modifier = Modifier.height(spaceMedium))

        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 0.dp, horizontal = sidePadding),
            text = stringResource(R.string.event_info),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleLarge
        )

        Spacer(modifier = Modifier.height(spaceMedium))

        // Each keystroke is sent as EnteredName while the field displays stateDelegate.value.name,
        // so typed text only appears after the view model updates state. ImeAction.Next with
        // onDone moves focus to the field below.
        StandardTextField(
            modifier = Modifier
                .padding(vertical = 0.dp, horizontal = sidePadding)
                .fillMaxWidth(),
            text = stateDelegate.value.name,
            hint = stringResource(R.string.event_name),
            error = stateDelegate.value.nameError.asString(),
            imeAction = ImeAction.Next,
            onDone = {
                focusManager.moveFocus(FocusDirection.Down)
            },
            onValueChange = {
                viewModel.onEvent(OrganiserTicketEventSettingEvent.EnteredName(it))
            }
        )

        Spacer(modifier = Modifier.height(spaceMedium))

        // No imeAction or onDone is passed here, so this field keeps StandardTextField's defaults
        // for the action key.
        StandardTextField(
            modifier = Modifier
                .padding(vertical = 0.dp, horizontal = sidePadding)
                .fillMaxWidth(),
            text = stateDelegate.value.location,
            hint = stringResource(R.string.location),
            error = stateDelegate.value.locationError.asString(),
            onValueChange = {
                viewModel.onEvent(OrganiserTicketEventSettingEvent.EnteredLocation(it))
            }
        )

        Spacer(modifier = Modifier.height(spaceMedium))

        // ImeAction.Next is requested but no onDone is given, so what the action key does is left
        // to StandardTextField's default.
        StandardTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 0.dp, horizontal = sidePadding),
            text = stateDelegate.value.tagline,
            error = stateDelegate.value.taglineError.asString(),
            hint = stringResource(R.string.tagline),
            imeAction = ImeAction.Next,
            onValueChange = {
                viewModel.onEvent(OrganiserTicketEventSettingEvent.EnteredTagline(it))
            }
        )

        Spacer(modifier = Modifier.height(spaceMedium))

        // No error text is passed, so this field shows no validation message.
        StandardTextField(
            modifier = Modifier
                .padding(vertical = 0.dp, horizontal = sidePadding)
                .fillMaxWidth(),
            text = stateDelegate.value.description,
            hint = stringResource(R.string.description_of_the_event),
            onValueChange = {
                viewModel.onEvent(OrganiserTicketEventSettingEvent.EnteredDescription(it))
            }
        )

        Spacer(modifier = Modifier.height(spaceMedium))

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 0.dp, horizontal = sidePadding),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(spaceMedium)
        ) {
            // weight(1f) gives the title all the width left after the icon button and the spacing,
            // which pushes the arrow to the row's end.
            Text(
                modifier = Modifier.weight(1f),
                text = stringResource(R.string.event_dates),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleLarge
            )

            // The tap goes through onDateOptionsClick, so focus is cleared before the toggle event
            // is sent.
            IconButton(
                onClick = {
                    onDateOptionsClick(
                        focusManager = focusManager,
                        viewModel = viewModel,
                        stateDelegate = stateDelegate
                    )
                }
            ) {
                // With contentDescription null, accessibility services get no label for this
                // button.
                Icon(
                    imageVector = Icons.Filled.KeyboardArrowDown,
                    contentDescription = null
                )
            }
        }

        Spacer(modifier = Modifier.height(spaceMedium))

        // Visibility follows showDateOptions from state, so it only changes after the view model
        // handles OnShowDateOptions. fadeIn and fadeOut replace the default enter and exit
        // transitions.
        AnimatedVisibility(
            visible = stateDelegate.value.showDateOptions,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // A new wrapper is built on each recomposition of this block; it keeps only references
            // to the shared state, view model and focus manager, and is called with this scope.
            TicketEventSettingAnimatedContent(
                focusManager = focusManager,
                viewModel = viewModel,
                state = stateDelegate
            ).invoke(this)
        }
    }
}
