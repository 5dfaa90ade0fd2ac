/*
 * Renders an editable user info form whose field values and error texts come from the view model's
 * state, and sends each edit back through onEvent as a UserSettingEvent. Pressing submit clears
 * focus and then sends Submit. Results come back as one-off ResultEvents on the view model's
 * channel. A LaunchedEffect collects them, shows a snackbar for each, and then may go back or go
 * to the login screen. While isLoading is set, the form is blurred and a Loading indicator is
 * shown.
 */
package my.com.mellevex.aboveconnect.feature.user.user_info.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.components.CalendarTextField
import my.com.mellevex.aboveconnect.core.presentation.components.DropdownTextField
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
 * onNavigate takes a target screen and a popAll flag. This screen only passes true, when the
 * session expires.
 */
@Composable
fun UserSettingScreen(
    viewModel: UserSettingViewModel = hiltViewModel(),
    onBack: () -> Unit,
    onNavigate: (route: Screen, popAll: Boolean) -> Unit,
) {
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current
    // Every field below reads state.value, so the form always shows what the view model last set,
    // including its error texts.
    val state = viewModel.state

    // Handles one-off result events emitted by the view model
    LaunchedEffect(key1 = context) {
        viewModel.channel.collect { event ->
            when (event) {
                is UserSettingViewModel.ResultEvent.SubmitSuccess -> {
                    // The snackbar is requested before onBack, while this screen is still
                    // composed.
                    viewModel.showSnackbar(event.message.asString(context))
                    onBack()
                }
                is UserSettingViewModel.ResultEvent.ShowSnackbar -> {
                    viewModel.showSnackbar(event.message.asString(context))
                }
                is UserSettingViewModel.ResultEvent.SessionExpired -> {
                    viewModel.showSnackbar(event.message.asString(context))
                    // popAll is true here, so the login route is opened with the earlier screens
                    // cleared, as the flag's name states.
                    onNavigate(Screen.LoginScreen, true)
                }
                is UserSettingViewModel.ResultEvent.InputError -> {
                    // Each message is resolved and followed by a newline, and trim drops the last
                    // one. For example, the messages "A" and "B" become "A\nB". An empty list
                    // gives an empty snackbar text.
                    var errorMessage = ""
                    event.messages.forEach { error ->
                        errorMessage += "${error.asString(context)}\n"
                    }
                    viewModel.showSnackbar(errorMessage.trim())
                }
            }
        }
    }

    // The blur radius switches between the theme values blur and unBlur on isLoading. It is
    // applied only to this box.
    ScreenBox(
        modifier = Modifier
            .blur(if (state.value.isLoading) blur else unBlur),
        verticalArrangement = Arrangement.spacedBy(spaceMedium),
        title = stringResource(R.string.user_info),
        onBackPress = onBack,
    ) {
        Spacer(modifier = Modifier.height(spaceMedium))
        StandardTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding),
            text = state.value.name,
            hint = stringResource(R.string.name),
            error = state.value.nameError.asString(),
            imeAction = ImeAction.Next,
            onDone = { focusManager.moveFocus(FocusDirection.Down) },
        ) {
            viewModel.onEvent(UserSettingEvent.EnteredName(it))
        }
        StandardTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding),
            text = state.value.mobileNo,
            hint = stringResource(R.string.mobile_no),
            error = state.value.mobileNoError.asString(),
            keyboardType = KeyboardType.NumberPassword,
            imeAction = ImeAction.Next,
            onDone = { focusManager.clearFocus() },
        ) {
            viewModel.onEvent(UserSettingEvent.EnteredMobileNo(it))
        }
        CalendarTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding),
            value = state.value.dateOfBirth,
            hint = stringResource(R.string.date_of_birth),
            error = state.value.dateOfBirthError.asString(),
        ) {
            // The date chosen in the calendar field is sent as it is. Any checking is left to the
            // view model.
            viewModel.onEvent(UserSettingEvent.EnteredDateOfBirth(it))
        }
        DropdownTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding),
            text = state.value.gender,
            hint = stringResource(R.string.gender),
            selected = state.value.gender.orEmpty(),
            items = stringArrayResource(R.array.gender).toList(),
        ) { _, text ->
            viewModel.onEvent(UserSettingEvent.EnteredGender(text))
        }
        DropdownTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding),
            text = state.value.nationality,
            hint = stringResource(R.string.nationality),
            selected = state.value.nationality.orEmpty(),
            items = stringArrayResource(R.array.nationalities).toList(),
        ) { _, text ->
            viewModel.onEvent(UserSettingEvent.EnteredNationality(text))
        }
        // Takes up the leftover height, so the submit button sits at the bottom of the box.
        Spacer(modifier = Modifier.weight(1f))
        Button(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding, vertical = spaceMedium),
            shape = RoundedCornerShape(cornerRadiusSmall),
            onClick = {
                focusManager.clearFocus()
                viewModel.onEvent(UserSettingEvent.Submit)
            },
        ) {
            Text(text = stringResource(R.string.submit))
        }
    }
    // Placed outside ScreenBox, so the loading indicator is not blurred along with the form.
    Loading(visible = state.value.isLoading)
}

/**
 * The preview shows the no-op variant inside PreviewBox.
 */
@Preview
@Composable
private fun Preview() {
    // UserSettingScreen gets its view model from hiltViewModel by default.
    PreviewBox { UserSettingScreenWithNoOps() }
}
