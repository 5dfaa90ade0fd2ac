/*
 * Shows a form for joining an event as a distributor. It has a referral person picked on another
 * screen, plus full name, mobile number, email, occupation and remark fields, and each edit goes
 * to EventDistributorViewModel as an EventDistributorEvent. Every field reads its text and error
 * from viewModel.state, so the view model owns the form data. One LaunchedEffect starts three
 * coroutines: one loads the passed event once, one turns the view model's results into snackbars
 * and navigation, and one takes a chosen referral from SharedViewModel. While state.isLoading is
 * true the content is blurred and Loading is shown.
 */
package my.com.mellevex.aboveconnect.feature.user.event.distributor.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Edit
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.coroutines.launch
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.components.Loading
import my.com.mellevex.aboveconnect.core.presentation.components.PreviewBox
import my.com.mellevex.aboveconnect.core.presentation.components.ScreenBox
import my.com.mellevex.aboveconnect.core.presentation.components.StandardTextField
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.blur
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.cornerRadiusSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.iconSize
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePadding
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.unBlur
import my.com.mellevex.aboveconnect.core.presentation.viewmodels.SharedViewModel
import my.com.mellevex.aboveconnect.core.util.CommonUtils
import my.com.mellevex.aboveconnect.core.util.Screen

/**
 * eventJson may be null and is passed unchanged to LoadEvent. navTo takes a destination and a
 * flag: the flag is true for the login route after a session expiry and false for the referral
 * picker.
 */
@Composable
fun EventDistributorScreen(
    sharedViewModel: SharedViewModel = hiltViewModel(),
    viewModel: EventDistributorViewModel = hiltViewModel(),
    eventJson: String?,
    popBackStack: () -> Unit,
    navTo: (Screen, Boolean) -> Unit
) {
    // Reading state through the delegate means the composable recomposes whenever the view model
    // replaces its state.
    val state by viewModel.state
    val focusManager = LocalFocusManager.current
    val context = LocalContext.current
    // rememberSaveable keeps this flag across recreation, so the effect below sends LoadEvent only
    // on the first entry, not on every restart.
    var eventLoaded by rememberSaveable { mutableStateOf(false) }

    // The effect is keyed on context, so a new context cancels and restarts all three coroutines,
    // and the eventLoaded guard stops the load from repeating.
    LaunchedEffect(context) {
        launch {
            if (!eventLoaded) {
                // The flag is set before the event is sent, so a restart that happens while
                // onEvent runs still finds it true.
                eventLoaded = true
                viewModel.onEvent(EventDistributorEvent.LoadEvent(eventJson))
            }
        }

        // Each collector needs its own launch because collect suspends until the effect is
        // cancelled, so a second collect in the same coroutine would never start.
        launch {
            viewModel.channel.collect { event ->
                when (event) {
                    is EventDistributorViewModel.ResultEvent.InputError -> {
                        // Messages are resolved against context and joined one per line, then
                        // trimmed. For example, ["Name required", ""] becomes "Name required\n",
                        // which trims to "Name required".
                        viewModel.showSnackbar(
                            message = event.messages.joinToString("\n") { it.asString(context) }
                                .trim()
                        )
                    }
                    is EventDistributorViewModel.ResultEvent.SubmitSuccess -> {
                        // The success message is posted before popBackStack leaves the screen.
                        viewModel.showSnackbar(message = event.message.asString(context))
                        popBackStack()
                    }
                    is EventDistributorViewModel.ResultEvent.ShowSnackbar -> {
                        viewModel.showSnackbar(message = event.message.asString(context))
                    }
                    is EventDistributorViewModel.ResultEvent.SessionExpired -> {
                        viewModel.showSnackbar(message = event.message.asString(context))
                        // After the session-expired message, the user is sent to LoginScreen with
                        // the flag set to true.
                        navTo(Screen.LoginScreen, true)
                    }
                }
            }
        }

        launch {
            // The referral picker sends its choice back through this shared channel, and only
            // SelectReferralPerson is acted on here.
            sharedViewModel.channel.collect { event ->
                when (event) {
                    is SharedViewModel.ResultEvent.SelectReferralPerson -> {
                        viewModel.onEvent(EventDistributorEvent.SelectedReferral(referral = event.referral))
                    }
                    else -> Unit
                }
            }
        }
    }

    // The blur radius switches between the theme's blur and unBlur values as loading starts and
    // ends.
    ScreenBox(
        modifier = Modifier.blur(radius = if (state.isLoading) blur else unBlur),
        title = stringResource(R.string.join_as_distributor),
        onBackPress = popBackStack,
        verticalArrangement = Arrangement.spacedBy(spaceMedium),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding),
            horizontalArrangement = Arrangement.spacedBy(spaceMedium),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The field is read-only (set by onFocused), so its value changes only through the
            // referral picker. Typing never reaches onValueChange.
            StandardTextField(
                modifier = Modifier.weight(1f),
                text = state.referralPerson,
                hint = stringResource(id = R.string.referral_person),
                error = state.referralPersonError.asString(),
                onFocused = {},
                onValueChange = { viewModel.onEvent(EventDistributorEvent.EnteredReferral(it)) }
            )
            // This opens the referral picker and passes the current state.event serialized to
            // JSON. The picked person comes back through the SharedViewModel collector above as
            // SelectedReferral.
            Button(
                onClick = {
                    navTo(Screen.EventReferralScreen(CommonUtils.toJsonString(state.event)), false)
                },
                contentPadding = PaddingValues(spaceSmall),
                shape = RoundedCornerShape(cornerRadiusSmall),
                modifier = Modifier.defaultMinSize(minWidth = 1.dp)
            ) {
                Icon(
                    imageVector = Icons.Rounded.Edit,
                    contentDescription = null,
                    modifier = Modifier.size(iconSize)
                )
            }
        }

        // ImeAction.Next with onDone moving focus down chains the name, mobile, email and
        // occupation fields in order.
        StandardTextField(
            modifier = Modifier.padding(horizontal = sidePadding),
            text = state.fullName,
            hint = stringResource(id = R.string.full_name),
            error = state.fullNameError.asString(),
            imeAction = ImeAction.Next,
            onDone = { focusManager.moveFocus(FocusDirection.Down) },
            onValueChange = { viewModel.onEvent(EventDistributorEvent.EnteredFullName(it)) }
        )

        // The NumberPassword keyboard type asks for a numeric keypad, but the text still reaches
        // the view model unchanged for it to validate.
        StandardTextField(
            modifier = Modifier.padding(horizontal = sidePadding),
            text = state.mobileNo,
            hint = stringResource(id = R.string.mobile_no),
            error = state.mobileNoError.asString(),
            imeAction = ImeAction.Next,
            keyboardType = KeyboardType.NumberPassword,
            onDone = { focusManager.moveFocus(FocusDirection.Down) },
            onValueChange = { viewModel.onEvent(EventDistributorEvent.EnteredMobileNo(it)) }
        )

        StandardTextField(
            modifier = Modifier.padding(horizontal = sidePadding),
            text = state.email,
            hint = stringResource(id = R.string.email),
            error = state.emailError.asString(),
            imeAction = ImeAction.Next,
            keyboardType = KeyboardType.Email,
            onDone = { focusManager.moveFocus(FocusDirection.Down) },
            onValueChange = { viewModel.onEvent(EventDistributorEvent.EnteredEmail(it)) }
        )

        StandardTextField(
            modifier = Modifier.padding(horizontal = sidePadding),
            text = state.occupation,
            hint = stringResource(id = R.string.occupation),
            error = state.occupationError.asString(),
            imeAction = ImeAction.Next,
            onDone = { focusManager.moveFocus(FocusDirection.Down) },
            onValueChange = { viewModel.onEvent(EventDistributorEvent.EnteredOccupation(it)) }
        )

        // The remark field is multi-line and has no onDone, so the focus chain ends at occupation.
        StandardTextField(
            modifier = Modifier.padding(horizontal = sidePadding),
            text = state.remark,
            label = stringResource(id = R.string.remark),
            hint = stringResource(id = R.string.remark_example),
            error = state.remarkError.asString(),
            singleLine = false,
            onValueChange = { viewModel.onEvent(EventDistributorEvent.EnteredRemark(it)) }
        )

        // The weighted spacer takes the leftover height, which pushes the join button to the
        // bottom of the screen.
        Spacer(modifier = Modifier.weight(1f))

        // Focus is cleared before Submit so the keyboard closes. The view model then validates and
        // replies with InputError, SubmitSuccess, SessionExpired or ShowSnackbar through its
        // channel.
        Button(
            onClick = {
                focusManager.clearFocus()
                viewModel.onEvent(EventDistributorEvent.Submit)
            },
            shape = RoundedCornerShape(cornerRadiusSmall),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding, vertical = spaceMedium)
        ) {
            Text(text = stringResource(R.string.join))
        }
    }

    // The overlay follows the same state.isLoading flag as the blur, so both appear and disappear
    // together.
    Loading(visible = state.isLoading)
}

@Preview
@Composable
private fun Preview() {
    // The preview renders eventDistributorScreenPreview inside PreviewBox rather than calling
    // EventDistributorScreen with its Hilt view models.
    PreviewBox(content = eventDistributorScreenPreview)
}
