/*
 * Shows the reset-password form and connects it to ResetPasswordViewModel. ResetPasswordScreen
 * collects one-shot result events from the view model's channel, turns them into snackbar text,
 * and passes its callbacks down through a composition local. That way Content only reads
 * ResetPasswordState and calls those callbacks. While state.isLoading is true, Content blurs the
 * form and shows a loading overlay. Preview supplies its own callbacks and local state, so Content
 * can be drawn without a view model.
 */
package my.com.mellevex.aboveconnect.feature.auth.reset_password.presentation

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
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
import my.com.mellevex.aboveconnect.core.util.CommonUtils
import my.com.mellevex.aboveconnect.feature.auth.reset_password.presentation.ResetPasswordInputEvent.EnteredUsername
import my.com.mellevex.aboveconnect.feature.auth.reset_password.presentation.ResetPasswordInputEvent.Submit
import my.com.mellevex.aboveconnect.feature.auth.reset_password.presentation.ResetPasswordViewModel.ResultEvent.InputError
import my.com.mellevex.aboveconnect.feature.auth.reset_password.presentation.ResetPasswordViewModel.ResultEvent.ShowSnackbar

/**
 * The default throws, so Content must always be composed inside a CompositionLocalProvider that
 * supplies an InputEvent; both ResetPasswordScreen and Preview do this.
 */
private val LocalEvents = compositionLocalOf<InputEvent> { error("No InputEvents Provided") }

@Composable
fun ResetPasswordScreen(
    model :ResetPasswordViewModel = hiltViewModel() ) {

    val context = LocalContext.current
    val utils = CommonUtils.LocalNavUtils.current
    val state by model.state

    // Keyed on context, so channel collection restarts only when the context changes. Messages are
    // resolved to strings here with that context, then handed back to the view model for display.
    LaunchedEffect(key1 = context) {
        model.channel.collect { event ->
            when (event) {
                is ShowSnackbar -> {
                    model.showSnackbar(event.message.asString(context))
                }

                is InputError -> {
                    // One line per error message
                    val message = buildString {
                        // appendLine leaves a newline after the last message, which trim removes,
                        // so two errors A and B become "A\nB".
                        event.messages.forEach { appendLine(it.asString(context)) }
                    }.trim()
                    model.showSnackbar(message)
                }
            }
        }
    }
    // remember keyed on utils or model rebuilds these lambdas only when that dependency changes,
    // rather than on every recomposition.
    val onBackClick = remember(utils) { { utils.popBackStack() } }
    // Sends every edit of the field to the view model as EnteredUsername, so the shown text always
    // comes back from state.username.
    val onEmailEntered = remember(model) { { it:String -> model.onEvent(EnteredUsername(it)) } }
    val onSubmit = remember(model) { { model.onEvent(Submit) } }

    CompositionLocalProvider(
        LocalEvents provides InputEvent(
            onBackClick = onBackClick,
            onEmailEntered = onEmailEntered,
            onSubmitClick = onSubmit
        )
    ) {
        Content(state)
    }
}

@Composable
private fun Content(state:ResetPasswordState) {
    val events = LocalEvents.current
    val focusManager = LocalFocusManager.current

    // The blur amount switches between the theme's blur and unBlur values as the loading flag
    // changes.
    ScreenBox(
        modifier = Modifier.blur(if (state.isLoading) blur else unBlur),
        title = stringResource(id = R.string.reset_password),
        onBackPress = events.onBackClick) {
            Spacer(modifier = Modifier.height(spaceMedium))
            // Pressing Done on the keyboard does the same as the button: it clears focus first,
            // then sends Submit.
            StandardTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = sidePadding),
                text = state.username,
                onValueChange = events.onEmailEntered,
                error = state.usernameError.asString(),
                hint = stringResource(id = R.string.registered_email),
                imeAction = ImeAction.Done,
                onDone = {
                    focusManager.clearFocus()
                    events.onSubmitClick()
                }

            )
            // Takes up the leftover space, so the button comes after it at the far end of the
            // layout.
            Spacer(modifier = Modifier.weight(1f))
            Button(
                onClick = {
                    focusManager.clearFocus()
                    events.onSubmitClick()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = sidePadding, vertical = spaceMedium),
                shape = RoundedCornerShape(cornerRadiusSmall)) { ProceedButtonText() }
        }
    // Drawn after ScreenBox and outside its blur modifier, so the loading indicator stays sharp
    // over the blurred form.
    Loading(visible = state.isLoading)
}

@Composable
@Preview(device = Devices.PIXEL_3A)
private fun Preview() {
    var state by remember { mutableStateOf(ResetPasswordState()) }
    // Only onEmailEntered is given, and it updates the local state through copy; the back and
    // submit callbacks use whatever defaults InputEvent declares.
    val inputEvent = InputEvent(
        onEmailEntered = { state = state.copy(username = it) },
    )
    PreviewBox {
        CompositionLocalProvider(LocalEvents provides inputEvent) {
            Content(state)
        }
    }
}
