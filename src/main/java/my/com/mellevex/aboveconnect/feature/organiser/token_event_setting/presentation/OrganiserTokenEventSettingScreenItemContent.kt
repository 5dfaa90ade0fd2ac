/*
 * Builds the event information part of the organiser token event settings list: a heading, text
 * fields for name, location, tagline and description, and an event dates header with a toggle that
 * reveals the date options. Every field reads its text and error from the shared MutableState and
 * sends each change to the view model as an OrganiserTokenEventSettingEvent. The fields never
 * write state themselves; they only redraw once the view model has updated it. The toggle asks for
 * the opposite of the current showDateOptions flag, and the AnimatedVisibility at the end fades
 * DateOptions in or out by that same flag.
 */
package my.com.mellevex.aboveconnect.feature.organiser.token_event_setting.presentation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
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

import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.components.StandardTextField
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePadding
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium

/**
 * focusManager, viewModel and state are handed on unchanged to DateOptions, so the date options
 * share the same focus handling and state as these fields.
 */
class OrganiserTokenEventSettingScreenItemContent(
    private val focusManager: FocusManager,
    private val viewModel: OrganiserTokenEventSettingViewModel,
    private val state: MutableState<OrganiserTokenEventSettingState>,
) {
    @Composable
    fun LazyItemScope.Content() {
        Text(
            text = stringResource(id = R.string.event_info),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleLarge,
        )

        // Each block below is separated by a spaceMedium spacer, which keeps the vertical gaps
        // uniform.
        Spacer(modifier = Modifier.height(spaceMedium))

        // The name field is the only one given an onDone handler, and that handler moves focus
        // down to the next field.
        StandardTextField(
            modifier = Modifier
                .padding(horizontal = sidePadding)
                .fillMaxWidth(),
            text = state.value.name,
            label = stringResource(id = R.string.event_name),
            error = state.value.nameError.asString(),
            imeAction = ImeAction.Next,
            onDone = {
                focusManager.moveFocus(
                    FocusDirection.Down
                )
            },
            onValueChange = { viewModel.onEvent(OrganiserTokenEventSettingEvent.EnteredName(it)) })

        Spacer(modifier = Modifier.height(spaceMedium))

        StandardTextField(
            modifier = Modifier.padding(horizontal = sidePadding).fillMaxWidth(),
            text = state.value.location, label = stringResource(id = R.string.location),
            error = state.value.locationError.asString(),
            onValueChange = { viewModel.onEvent(OrganiserTokenEventSettingEvent.EnteredLocation(it)) }
        )

        Spacer(modifier = Modifier.height(spaceMedium))

        StandardTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding),
            text = state.value.tagline,
            label = stringResource(id = R.string.tagline),
            error = state.value.taglineError.asString(),
            imeAction = ImeAction.Next,
            onValueChange = { viewModel.onEvent(OrganiserTokenEventSettingEvent.EnteredTagline(it)) }
        )

        Spacer(modifier = Modifier.height(spaceMedium))

        // Unlike the other fields, the description field is given no error value from state.
        StandardTextField(
            modifier = Modifier.padding(horizontal = sidePadding).fillMaxWidth(),
            text = state.value.description,
            label = stringResource(id = R.string.description_of_the_event),
            onValueChange = { viewModel.onEvent(OrganiserTokenEventSettingEvent.EnteredDescription(it)) }
        )

        Spacer(modifier = Modifier.height(spaceMedium))

        // The title takes weight 1f, so it fills the remaining width and pushes the toggle button
        // to the end of the row. Tapping the toggle first clears focus, so no text field keeps
        // focus while the date options open or close. It then sends the negated flag: for example,
        // a current value of false sends OnShowDateOptions(true).
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(spaceMedium)
        ) {
            Text(
                text = stringResource(
                    id = R.string.event_dates
                ),
                modifier = Modifier.weight(1f),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleLarge
            )

            // Toggles the visibility of the event date options
            IconButton(onClick = {
                focusManager.clearFocus()

                viewModel.onEvent(
                    OrganiserTokenEventSettingEvent.OnShowDateOptions(!state.value.showDateOptions)
                )
            }) {
                DateOptionsToggleIcon(state = state)
            }
        }

        Spacer(modifier = Modifier.height(spaceMedium))

        // Visibility changes only after the view model writes the new showDateOptions value into
        // state. DateOptions leaves composition once its fade-out finishes.
        AnimatedVisibility(
            visible = state.value.showDateOptions,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            DateOptions(focusManager, viewModel, state)
        }
    }
}
