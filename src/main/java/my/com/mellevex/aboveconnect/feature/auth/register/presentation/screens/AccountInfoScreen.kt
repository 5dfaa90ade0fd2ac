/*
 * Renders the account-information step of registration, with email, password and repeated-password
 * fields and a Create button, and sends every edit and action to RegisterViewModel as a
 * RegisterInputEvent. AccountInfoScreen reads the model's state, wraps the model calls in an
 * AccountInfoInputEvent and supplies it through a composition local. Content only reads state and
 * calls those callbacks, so it has no link to the view model. Preview reuses Content with local
 * state, so the layout can be tried without the view model.
 */
package my.com.mellevex.aboveconnect.feature.auth.register.presentation.screens

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.components.PreviewBox
import my.com.mellevex.aboveconnect.core.presentation.components.ScreenBox
import my.com.mellevex.aboveconnect.core.presentation.components.StandardTextField
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.blur
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.cornerRadiusSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePadding
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.unBlur
import my.com.mellevex.aboveconnect.feature.auth.register.presentation.RegisterInputEvent
import my.com.mellevex.aboveconnect.feature.auth.register.presentation.RegisterState
import my.com.mellevex.aboveconnect.feature.auth.register.presentation.RegisterViewModel

/**
 * Throws as soon as Content reads it without a provider; both AccountInfoScreen and Preview wrap
 * Content in a CompositionLocalProvider.
 */
private val LocalEvents = compositionLocalOf<AccountInfoInputEvent> { error("No InputEvents Provided") }

@Composable
fun AccountInfoScreen(
    model: RegisterViewModel = hiltViewModel()
) {
    // Reading through the delegate makes this composable recompose whenever the model's state
    // changes, so Content always gets the latest snapshot.
    val state by model.state

    // The handler is enabled only while the stage is ACCOUNT_INFO; at other stages, system back is
    // left to other handlers. It sends the same BackStage event as the toolbar back button.
    BackHandler(state.registerStage == RegisterStage.ACCOUNT_INFO) { model.onEvent(RegisterInputEvent.BackStage) }

    val inputEvents = AccountInfoInputEvent(
        onBackClick = { model.onEvent(RegisterInputEvent.BackStage) },
        onEmailEntered = { model.onEvent(RegisterInputEvent.EnteredEmail(it)) },
        onPasswordEntered = { model.onEvent(RegisterInputEvent.EnteredPassword(it)) },
        onRepeatPasswordEntered = { model.onEvent(RegisterInputEvent.EnteredRepeatPassword(it)) },
        onSubmitClick = { model.onEvent(RegisterInputEvent.Submit) }
    )

    CompositionLocalProvider(LocalEvents provides inputEvents) {
        Content(state)
    }
}

@Composable
private fun Content(state: RegisterState) {
    // Callbacks come from the composition local, not from parameters, so the same Content works
    // with both the view model and the preview state.
    val events = LocalEvents.current
    val focusManager = LocalFocusManager.current

    // While state.isLoading is true, the whole screen is blurred using the theme's blur value;
    // otherwise the unBlur value is used.
    ScreenBox(
        modifier = Modifier.blur(if (state.isLoading) blur else unBlur),
        title = stringResource(id = R.string.account_info),
        onBackPress = events.onBackClick,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(spaceMedium)
    ) {
        Spacer(Modifier.height(spaceMedium))

        // The keyboard's Next action moves focus down to the password field, and from there to the
        // repeat field.
        StandardTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding),
            text = state.email,
            label = stringResource(R.string.email),
            error = state.emailError.asString(),
            imeAction = ImeAction.Next,
            onDone = { focusManager.moveFocus(FocusDirection.Down) },
            onValueChange = events.onEmailEntered
        )

        StandardTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding),
            text = state.password,
            label = stringResource(R.string.password),
            error = state.passwordError.asString(),
            keyboardType = KeyboardType.Password,
            imeAction = ImeAction.Next,
            onDone = { focusManager.moveFocus(FocusDirection.Down) },
            onValueChange = events.onPasswordEntered
        )

        // Done on the last field clears focus and then submits, the same two steps as the Create
        // button, so the keyboard and button paths act alike.
        StandardTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding),
            text = state.repeatPassword,
            label = stringResource(R.string.repeat_password),
            error = state.repeatPasswordError.asString(),
            keyboardType = KeyboardType.Password,
            imeAction = ImeAction.Done,
            onDone = {
                focusManager.clearFocus()
                events.onSubmitClick()
            },
            onValueChange = events.onRepeatPasswordEntered
        )

        // This weighted spacer takes up the leftover height, which pushes the Create button to the
        // bottom of the content area.
        Spacer(Modifier.weight(1f))

        // Clearing focus before submit drops the text field focus, so the keyboard closes when
        // Create is pressed.
        Button(
            onClick = {
                focusManager.clearFocus()
                events.onSubmitClick()
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding, vertical = spaceMedium),
            shape = RoundedCornerShape(cornerRadiusSmall),
            content = { Text(text = stringResource(id = R.string.create)) }
        )
    }
}

@Composable
@Preview(showBackground = true, showSystemUi = true)
private fun Preview() {
    // The preview keeps RegisterState locally, and its callbacks only copy the typed text into it.
    // Because of this, the fields echo input, but no validation errors appear.
    var state by remember { mutableStateOf(RegisterState()) }

    // onBackClick and onSubmitClick are not passed here, so they take whatever defaults
    // AccountInfoInputEvent declares.
    val inputEvents = AccountInfoInputEvent(
        onEmailEntered = { state = state.copy(email = it) },
        onPasswordEntered = { state = state.copy(password = it) },
        onRepeatPasswordEntered = { state = state.copy(repeatPassword = it) }
    )

    PreviewBox {
        CompositionLocalProvider(LocalEvents provides inputEvents) {
            Content(state)
        }
    }
}
