/*
 * Renders a password-change form bound to AccountSettingViewModel: three password fields forward
 * each edit to the view model as an event, and the update button sends a submit event. The view
 * model's state supplies the field text, the per-field errors and a loading flag, which blurs the
 * form and shows an overlay. A collector on the view model's event channel turns each result event
 * into a snackbar message, and on session expiry it also navigates to the login screen.
 */
package my.com.mellevex.aboveconnect.feature.user.account_info.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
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
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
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
import my.com.mellevex.aboveconnect.core.util.Screen

@Composable
fun AccountSettingScreen(
    viewModel: AccountSettingViewModel = hiltViewModel(),
    popBackStack: () -> Unit,
    navTo: (Screen,Boolean) -> Unit
) {
    // Delegated read of a Compose State, so every state change in the view model recomposes this
    // screen.
    val state by viewModel.state
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current

    // Keyed on context, so the collector starts once and restarts only if the context changes; the
    // context is needed to turn each event message into a plain string.
    LaunchedEffect(key1 = context) {
        viewModel.channel.collect { event ->
            when (event) {
                is AccountSettingViewModel.ResultEvent.ShowSnackbar -> {
                    viewModel.showSnackbar(event.message.asString(context))
                }
                is AccountSettingViewModel.ResultEvent.SessionExpired -> {
                    viewModel.showSnackbar(event.message.asString(context))
                    // The snackbar is requested before navigating to login; the meaning of the
                    // true flag is decided by the caller's navTo.
                    navTo(Screen.LoginScreen,true)
                }

                is AccountSettingViewModel.ResultEvent.InputError -> {
                    // Each input error becomes one line, and trim drops the final newline, so
                    // messages "A" and "B" produce "A\nB".
                    var errorMessages = ""
                    event.messages.forEach{
                        errorMessages += it.asString(context) + "\n"
                    }
                    viewModel.showSnackbar(errorMessages.trim())
                }
            }
        }
    }

    // The blur value switches between the theme's blur and unBlur while loading, so the form stays
    // faintly visible under the Loading overlay.
    ScreenBox(
        modifier = Modifier.blur(
            if (state.isLoading) blur else unBlur
        ),
        title = stringResource(id = R.string.account_info),
        onBackPress = popBackStack,
        verticalArrangement = Arrangement.spacedBy(spaceMedium)
    ) {
        Spacer(modifier = Modifier.height(spaceMedium))

        // Each field shows the text and error held in state and reports edits only through
        // onEvent, so what is typed appears only after the view model updates its state.
        StandardTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding),
            text = state.oldPassword,
            hint = stringResource(id = R.string.old_password),
            error = state.oldPasswordError.asString(),
            keyboardType = KeyboardType.Password,
            imeAction = ImeAction.Next,
            onDone = {
                focusManager.moveFocus(FocusDirection.Down)
            },
            onValueChange = {
                viewModel.onEvent(AccountSettingEvent.EnteredOldPassword(it))
            }
        )

        StandardTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding),
            text = state.password,
            hint = stringResource(id = R.string.password),
            error = state.passwordError.asString(),
            keyboardType = KeyboardType.Password,
            imeAction = ImeAction.Next,
            onDone = {
                focusManager.moveFocus(FocusDirection.Down)
            },
            onValueChange = {
                viewModel.onEvent(AccountSettingEvent.EnteredPassword(it))
            }
        )

        // The last field uses Done and sets no onDone, so its keyboard action does not submit the
        // form.
        StandardTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding),
            text = state.passwordRepeat,
            hint = stringResource(id = R.string.reset_password),
            error = state.passwordRepeatError.asString(),
            keyboardType = KeyboardType.Password,
            imeAction = ImeAction.Done,
            onValueChange = {
                viewModel.onEvent(AccountSettingEvent.EnteredRepeatPassword(it))
            }
        )

        // Takes up the remaining vertical space, which pushes the button to the bottom of the
        // screen.
        Spacer(modifier = Modifier.weight(1f))

        Button(
            onClick = {
            focusManager.clearFocus()
            viewModel.onEvent(AccountSettingEvent.Submit)
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = sidePadding,
                    vertical = spaceMedium
                ),
            shape = RoundedCornerShape(cornerRadiusSmall),
            content = {
                Text(text = stringResource(id = R.string.update))
            }
        )
    }

    // Declared after ScreenBox so it draws on top of the blurred form while loading.
    Loading(
        visible = state.isLoading
    )
}


@Composable
@Preview
private fun Preview(){
    PreviewBox {
        // The navigation callbacks do nothing here, and the view model comes from the default
        // hiltViewModel() argument.
        AccountSettingScreen(
            navTo = { _, _ -> },
            popBackStack = {}
        )
    }
}
