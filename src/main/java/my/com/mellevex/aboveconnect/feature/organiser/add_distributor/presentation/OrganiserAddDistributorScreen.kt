/*
 * Compose screen where an organiser adds a distributor by username, typed or read from a scanned
 * QR code. On first composition it sends the event JSON to the view model and starts collecting
 * two channels. Results from the screen's view model become snackbars, a jump to login or a return
 * to the previous screen. Scan results from the shared view model fill the username field.
 * Submitting opens a yes/no dialog, and only the yes button sends Submit; while progress is
 * reported the content is blurred and a loading overlay covers it.
 */
package my.com.mellevex.aboveconnect.feature.organiser.add_distributor.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.coroutines.launch
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.components.Loading
import my.com.mellevex.aboveconnect.core.presentation.components.PopupDialog
import my.com.mellevex.aboveconnect.core.presentation.components.PreviewBox
import my.com.mellevex.aboveconnect.core.presentation.components.ScreenBox
import my.com.mellevex.aboveconnect.core.presentation.components.StandardTextField
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.blur
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.cornerRadiusSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePadding
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.unBlur
import my.com.mellevex.aboveconnect.core.presentation.viewmodels.SharedViewModel
import my.com.mellevex.aboveconnect.core.util.Screen

/**
 * Both view models default to Hilt-provided instances; navTo receives the target screen plus a
 * Boolean that this screen passes as true only when going to login.
 */
@Composable
fun OrganiserAddDistributorScreen(
    sharedViewModel: SharedViewModel = hiltViewModel(),
    viewModel: OrganiserAddDistributorViewModel = hiltViewModel(),
    eventJson: String?,
    popBackStack: () -> Unit,
    navTo: (Screen, Boolean) -> Unit
) {
    val context = LocalContext.current
    val state = viewModel.state
    val manager = LocalFocusManager.current

    // Keyed on context, so the three coroutines start on first composition and restart only if the
    // context changes; they are cancelled when the screen leaves composition.
    LaunchedEffect(context) {
        launch {
            // Launched on its own so the two collectors below start without waiting for the load
            // to finish.
            viewModel.onEvent(OrganiserAddDistributorEvent.LoadEvent(eventJson))
        }
        launch {
            viewModel.channel.collect { result ->
                when (result) {
                    is OrganiserAddDistributorViewModel.ResultEvent.ShowSnackbar -> {
                        // Messages are resolved with the current context here because the view
                        // model holds them unresolved.
                        viewModel.showSnackbar(result.message.asString(context))
                    }

                    is OrganiserAddDistributorViewModel.ResultEvent.SessionExpired -> {
                        viewModel.showSnackbar(result.message.asString(context))
                        // On an expired session the message is shown first, then the user is sent
                        // to the login screen.
                        navTo(Screen.LoginScreen, true)
                    }

                    is OrganiserAddDistributorViewModel.ResultEvent.SubmitSuccess -> {
                        viewModel.showSnackbar(result.message.asString(context))
                        // A successful submit shows its message and then leaves this screen.
                        popBackStack()
                    }

                    is OrganiserAddDistributorViewModel.ResultEvent.InputError -> {
                        // One message per line, trailing newline trimmed
                        val builder = StringBuilder()
                        // With two messages "A" and "B" the builder holds "A\nB\n", and trim
                        // leaves "A\nB".
                        for (message in result.messages) {
                            builder.append(message.asString(context)).append('\n')
                        }
                        viewModel.showSnackbar(builder.toString().trim())
                    }
                }
            }
        }
        launch {
            sharedViewModel.channel.collect { result ->
                when (result) {
                    is SharedViewModel.ResultEvent.ScanQRCode -> {
                        // A scanned code is sent as the same event as typing, so it replaces
                        // whatever username was entered.
                        viewModel.onEvent(OrganiserAddDistributorEvent.EnteredUserName(result.qrCode))
                    }

                    else -> {}
                }
            }
        }
    }

    // The dialog exists only while the state flag is set; both buttons and dismissal clear the
    // flag through the view model.
    if (state.value.showDialog) {
        val negativeButton = stringResource(id = R.string.no)
        val positiveButton = stringResource(id = R.string.yes)

        PopupDialog(
            onDismiss = remember(viewModel) {
                { viewModel.onEvent(OrganiserAddDistributorEvent.OnShowDialog(false)) }
            }, confirmText = positiveButton, onConfirm = remember(viewModel) {
                {
                    // The dialog is closed before Submit is sent, so it is not left open once
                    // submission starts.
                    viewModel.onEvent(OrganiserAddDistributorEvent.OnShowDialog(false))
                    viewModel.onEvent(OrganiserAddDistributorEvent.Submit)
                }
            }, dismissText = negativeButton
        ) {
            // The prompt shows the username held in state at the moment the dialog is composed.
            Text(
                text = stringResource(id = R.string.confirm_add_distributor, state.value.username),
                modifier = Modifier.padding(spaceMedium),
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }

    // Blurs everything behind the loading overlay while a request is in progress.
    ScreenBox(
        modifier = Modifier.blur(if (state.value.showProgressBar) blur else unBlur),
        title = stringResource(id = R.string.add_distributor),
        onBackPress = popBackStack,
    ) {

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
                .padding(sidePadding),
            horizontalArrangement = Arrangement.spacedBy(spaceMedium),
            verticalAlignment = Alignment.Bottom
        ) {
            StandardTextField(
                onValueChange = remember(viewModel) {
                    {
                        viewModel.onEvent(
                            OrganiserAddDistributorEvent.EnteredUserName(
                                it
                            )
                        )
                    }
                }, modifier = Modifier.weight(1f), text = state.value.username,
                hint = stringResource(id = R.string.distributor_username),
                error = state.value.usernameError.asString()
            )

            Button(
                onClick = remember(navTo, context) {
                    {
                        // The scan screen gets its title string resolved now; its result comes
                        // back through the shared view model collector above.
                        navTo(
                            Screen.Scan(
                                context.getString(
                                    R.string.scan_user
                                )
                            ), false
                        )
                    }
                },
                modifier = Modifier.fillMaxHeight(.7f),
                shape = RoundedCornerShape(cornerRadiusSmall),
            ) {
                Text(text = stringResource(id = R.string.scan_qr_code))
            }
        }

        // Takes the leftover space so the submit button sits at the bottom of the content.
        Spacer(modifier = Modifier.weight(1f))

        Button(
            onClick = remember(manager, viewModel) {
                {
                    // Clears focus before asking for confirmation so the text field is no longer
                    // focused when the dialog appears.
                    manager.clearFocus()
                    viewModel.onEvent(OrganiserAddDistributorEvent.OnShowDialog(true))
                }
            }, modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding),
            shape = RoundedCornerShape(cornerRadiusSmall)
        ) {
            Text(text = stringResource(id = R.string.submit))
        }
    }

    // Composed after the screen box, so it is drawn over the blurred content while visible.
    Loading(visible = state.value.showProgressBar, modifier = Modifier.fillMaxSize())
}

@Preview
@Composable
private fun Preview() {
    PreviewBox {
        // Uses an empty event JSON and no-op navigation callbacks.
        OrganiserAddDistributorScreen(eventJson = "", navTo = { _, _ -> },
            popBackStack = {})
    }
}
