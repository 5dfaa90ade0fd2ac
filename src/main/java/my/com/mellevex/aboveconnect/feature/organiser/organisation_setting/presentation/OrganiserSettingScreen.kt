/*
 * Shows a form for an organisation's details (name, address, contact person, email and phone
 * number) and sends each edit and the submit press to the view model as events, while drawing
 * whatever the view model's state holds. On first composition it asks the view model to load from
 * the JSON string it was given, then listens on the view model's channel for one-off results,
 * showing each as a snackbar and leaving the screen on success or session expiry. Field errors
 * come from the state and show under each field. While the state reports loading, the form is
 * blurred and a loading overlay is shown.
 */
package my.com.mellevex.aboveconnect.feature.organiser.organisation_setting.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.components.Loading
import my.com.mellevex.aboveconnect.core.presentation.components.PreviewBox
import my.com.mellevex.aboveconnect.core.presentation.components.ScreenBox
import my.com.mellevex.aboveconnect.core.presentation.components.StandardTextField
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.blur
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.cornerRadiusSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePadding
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.unBlur
import my.com.mellevex.aboveconnect.core.util.Screen

/**
 * eventJson may be null and is passed unchanged into the load event. navTo takes a target screen
 * and a Boolean.
 */
@Composable
fun OrganiserSettingScreen(
    viewModel: OrganiserSettingViewModel = hiltViewModel(),
    eventJson: String?,
    popBackStack: () -> Unit,
    navTo: (Screen, Boolean) -> Unit
) {
    // Delegated with by, so reading any state field here makes the screen recompose whenever the
    // view model replaces its state.
    val state by viewModel.state
    // Used both as the effect key and to turn the view model's message text into plain strings
    // inside the collector.
    val context = LocalContext.current
    // Moves focus between fields and clears it, from the keyboard actions and the submit button.
    val focusManager = LocalFocusManager.current

    // Keyed on the context, so the load and the collection run once when the screen enters
    // composition and restart only if the context changes.
    LaunchedEffect(context) {
        // Sent before collect because collect suspends for as long as the effect lives; nothing
        // after it in this block would run.
        viewModel.onEvent(OrganiserSettingEvent.LoadEvent(eventJson))
        // Each result event is handled once here, and its message is resolved with the current
        // context before it reaches showSnackbar.
        viewModel.channel.collect { event ->
            when (event) {
                is OrganiserSettingViewModel.ResultEvent.SubmitSuccess -> {
                    // The snackbar is requested before popping, so the message is already handed
                    // to the view model when the screen leaves.
                    viewModel.showSnackbar(event.message.asString(context))
                    popBackStack()
                }

                is OrganiserSettingViewModel.ResultEvent.ShowSnackbar ->
                    viewModel.showSnackbar(event.message.asString(context))

                is OrganiserSettingViewModel.ResultEvent.SessionExpired -> {
                    // The expiry message is shown first, then the login screen is opened with true
                    // as the second navTo argument.
                    viewModel.showSnackbar(event.message.asString(context))
                    navTo(Screen.LoginScreen, true)
                }

                is OrganiserSettingViewModel.ResultEvent.InputError -> {
                    // All messages go in one snackbar, one per line: for example "Name required"
                    // and "Invalid email" become "Name required\nInvalid email". trim drops
                    // whitespace only at the ends, so an empty first message leaves just "Invalid
                    // email".
                    val combinedMessage = event.messages.joinToString(
                        separator = "\n"
                    ) { it.asString(context) }.trim()
                    viewModel.showSnackbar(combinedMessage)
                }
            }
        }
    }

    // The radius is chosen from isLoading on every recomposition, so the blur clears as soon as
    // the state stops loading.
    val blurRadius = if (state.isLoading) blur else unBlur

    // Single-line fields with ImeAction.Next move focus down on their keyboard action. The address
    // field is multi-line and sets no imeAction or onDone, so it relies on the text field's
    // defaults. The phone field uses a NumberPassword keyboard and clears focus on Done. The
    // weighted Spacer pushes the submit button to the bottom of the column.
    ScreenBox(
        modifier = Modifier
            .blur(blurRadius),
        title = stringResource(R.string.organisation_setting),
        onBackPress = popBackStack,
        verticalArrangement = Arrangement.spacedBy(spaceMedium),
        content = {
            Spacer(modifier = Modifier.height(spaceMedium))
            Text(
                text = stringResource(R.string.organisation_info),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = sidePadding,
                        vertical = 0.dp
                    ),
                style = MaterialTheme.typography.titleLarge,
                fontWeight = FontWeight.Bold
            )
            StandardTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = sidePadding,
                        vertical = 0.dp
                    ),
                text = state.organisationName,
                label = stringResource(R.string.organisation_name),
                error = state.organisationNameError.asString(),
                imeAction = ImeAction.Next,
                onDone = {
                    focusManager.moveFocus(FocusDirection.Down)
                },
                onValueChange = {
                    viewModel.onEvent(OrganiserSettingEvent.EnteredOrganisationName(it))
                },
            )
            StandardTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = sidePadding,
                        vertical = 0.dp
                    ),
                text = state.address,
                label = stringResource(R.string.address),
                error = state.addressError.asString(),
                singleLine = false,
                onValueChange = {
                    viewModel.onEvent(OrganiserSettingEvent.EnteredAddress(it))
                },
            )
            StandardTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = sidePadding,
                        vertical = 0.dp
                    ),
                text = state.contactPerson,
                error = state.contactPersonError.asString(),
                label = stringResource(R.string.contact_person),
                imeAction = ImeAction.Next,
                onDone = {
                    focusManager.moveFocus(FocusDirection.Down)
                },
                onValueChange = {
                    viewModel.onEvent(OrganiserSettingEvent.EnteredContactPerson(it))
                },
            )
            StandardTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = sidePadding,
                        vertical = 0.dp
                    ),
                text = state.organisationEmail,
                error = state.organisationEmailError.asString(),
                label = stringResource(R.string.organisation_email),
                keyboardType = KeyboardType.Email,
                imeAction = ImeAction.Next,
                onDone = {
                    focusManager.moveFocus(FocusDirection.Down)
                },
                onValueChange = {
                    viewModel.onEvent(OrganiserSettingEvent.EnteredOrganisationEmail(it))
                },
            )
            StandardTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = sidePadding,
                        vertical = 0.dp
                    ),
                text = state.organisationPhoneNo,
                error = state.organisationPhoneNoError.asString(),
                label = stringResource(R.string.organisation_phone_no),
                keyboardType = KeyboardType.NumberPassword,
                imeAction = ImeAction.Done,
                onDone = {
                    focusManager.clearFocus()
                },
                onValueChange = {
                    viewModel.onEvent(OrganiserSettingEvent.EnteredOrganisationPhoneNo(it))
                },
            )
            Spacer(Modifier.weight(1f))
            Button(
                onClick = {
                    focusManager.clearFocus()
                    viewModel.onEvent(OrganiserSettingEvent.Submit)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(sidePadding),
                shape = RoundedCornerShape(cornerRadiusSmall)
            ) {
                // The button's click handler clears focus before sending Submit, so no field still
                // has focus when the view model processes the submission.
                Text(text = stringResource(R.string.submit))
            }
        },
    )

    // Placed after ScreenBox and driven by the same isLoading flag as the blur, so the overlay and
    // the blur always appear and disappear together.
    Loading(visible = state.isLoading)
}

@Preview(showBackground = true)
@Composable
private fun Preview() {
    PreviewBox {
        // Passes an empty string as eventJson and no-op lambdas for back navigation and navTo, so
        // nothing navigates in the preview.
        OrganiserSettingScreen(viewModel = hiltViewModel(), "", { }) { _, _ -> }
    }
}
