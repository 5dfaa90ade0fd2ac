/*
 * Shows a form where an organiser names a ticket checker, either by typing a username or by
 * scanning a QR code, and submits it only after a yes/no confirmation. The view model owns the
 * state (username, its error, dialog flag, loading flag) and a result channel, while a shared view
 * model's channel carries scan results back from the scan screen. Control runs as follows: a load
 * event with the event JSON fires on entry, input and scans update the username, the submit button
 * opens the dialog, and confirming hides it and submits. Results become snackbars, and session
 * expiry or success also navigates away.
 */
package my.com.mellevex.aboveconnect.feature.organiser.add_ticket_checker.presentation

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
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.launch
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.components.Loading
import my.com.mellevex.aboveconnect.core.presentation.components.PopupDialog
import my.com.mellevex.aboveconnect.core.presentation.components.PreviewBox
import my.com.mellevex.aboveconnect.core.presentation.components.ScreenBox
import my.com.mellevex.aboveconnect.core.presentation.components.StandardTextField
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.blur
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.paddingSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePadding
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.cornerRadiusSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.unBlur
import my.com.mellevex.aboveconnect.core.presentation.viewmodels.SharedViewModel
import my.com.mellevex.aboveconnect.core.util.Screen

@Composable
fun OrganiserAddTicketCheckerScreen(
    sharedViewModel: SharedViewModel = hiltViewModel(),
    viewModel: OrganiserAddTicketCheckerViewModel = hiltViewModel(),
    eventJson: String?,
    popBackStack: () -> Unit,
    navTo: (Screen, Boolean) -> Unit
) {

    val focusManager = LocalFocusManager.current
    val context = LocalContext.current
    // Read through a delegate, so any change to the view model's state recomposes this screen.
    val state by viewModel.state

    // Keyed on context, so these coroutines start when the screen enters composition and restart
    // only if the context changes. Each collector gets its own launch because collect suspends for
    // as long as the channel is open, so a later collector in the same coroutine would never run.
    LaunchedEffect(context) {

        // Passes eventJson through unchanged, even when it is null or empty as in the preview.
        launch { viewModel.onEvent(OrganiserAddTicketCheckerEvent.LoadEvent(eventJson)) }

        launch {
            viewModel.channel.collect { event ->
                when (event) {
                    is OrganiserAddTicketCheckerViewModel.ResultEvent.ShowSnackbar -> {
                        viewModel.showSnackbar(event.message.asString(context))
                    }

                    is OrganiserAddTicketCheckerViewModel.ResultEvent.InputError -> {
                        // Puts each message on its own line, then trims the trailing newline. For
                        // example, messages "A" and "B" fold to "A\nB\n" and show as "A\nB".
                        viewModel.showSnackbar(
                            event.messages.fold("") { acc, message ->
                                "$acc${message.asString(context)}\n"
                            }.trim()
                        )
                    }

                    is OrganiserAddTicketCheckerViewModel.ResultEvent.SessionExpired -> {
                        // The snackbar is requested before navigating to login, so the message is
                        // sent while this screen is still active.
                        viewModel.showSnackbar(event.message.asString(context))
                        navTo(Screen.LoginScreen, true)
                    }

                    is OrganiserAddTicketCheckerViewModel.ResultEvent.SubmitSuccess -> {
                        viewModel.showSnackbar(event.message.asString(context))
                        popBackStack()
                    }
                }
            }
        }

        launch {
            sharedViewModel.channel.collect { event ->
                when (event) {
                    is SharedViewModel.ResultEvent.ScanQRCode -> {
                        // A scanned code takes the same path as typed text, so it replaces the
                        // username and goes through the same handling. All other shared events are
                        // ignored here.
                        viewModel.onEvent(OrganiserAddTicketCheckerEvent.EnteredUserName(event.qrCode))
                    }

                    else -> {}
                }
            }
        }
    }

    // The dialog is composed only while showDialog is true. On confirm it is hidden before Submit
    // is sent, so it is not left open over the loading overlay.
    if (state.showDialog) PopupDialog(
        onDismiss = { viewModel.onEvent(OrganiserAddTicketCheckerEvent.OnShowDialog(false)) },
        confirmText = stringResource(R.string.yes),
        onConfirm = {
            viewModel.onEvent(OrganiserAddTicketCheckerEvent.OnShowDialog(false))
            viewModel.onEvent(OrganiserAddTicketCheckerEvent.Submit)
        },
        dismissText = stringResource(R.string.no),
        content = {
            Text(
                text = stringResource(R.string.confirm_add_checker, state.username),
                modifier = Modifier.padding(spaceMedium),
                style = MaterialTheme.typography.bodyMedium
            )
        }
    )

    // The content is blurred while a request is loading, and the overlay below covers it.
    ScreenBox(
        modifier = Modifier.blur(if (state.isLoading) blur else unBlur),
        title = stringResource(R.string.add_ticket_checker),
        onBackPress = popBackStack
    ) {

        // The row's intrinsic minimum height lets the scan button size itself as 70% of the text
        // field's height. Bottom alignment keeps the button level with the field's input area
        // rather than its label.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
                .padding(sidePadding),
            verticalAlignment = Alignment.Bottom,
            horizontalArrangement = Arrangement.spacedBy(spaceMedium)
        ) {
            StandardTextField(
                modifier = Modifier.weight(1f),
                text = state.username,
                label = stringResource(R.string.checker_username),
                error = state.usernameError.asString(),
                onValueChange = {
                    viewModel.onEvent(OrganiserAddTicketCheckerEvent.EnteredUserName(it))
                }
            )

            Button(
                modifier = Modifier.fillMaxHeight(.7f),
                onClick = { navTo(Screen.Scan(context.getString(R.string.scan_user)), false) },
                shape = RoundedCornerShape(cornerRadiusSmall)
            ) {
                Icon(
                    painter = painterResource(R.drawable.qr_scan),
                    tint = MaterialTheme.colorScheme.onPrimary,
                    contentDescription = stringResource(R.string.qr_code_scanner)
                )
            }
        }

        // Takes up the leftover vertical space, which pushes the submit button to the bottom of
        // the screen's content.
        Spacer(modifier = Modifier.weight(1f))

        Button(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding),
            onClick = {
                focusManager.clearFocus()
                viewModel.onEvent(OrganiserAddTicketCheckerEvent.OnShowDialog(true))
            },
            shape = RoundedCornerShape(cornerRadiusSmall)
        ) {
            Text(
                stringResource(R.string.submit),
                modifier = Modifier.padding(paddingSmall),
                fontWeight = FontWeight.ExtraBold
            )
        }
    }

    // Drawn last, so it sits on top of the blurred content while isLoading is true.
    Loading(modifier = Modifier.fillMaxSize(), state.isLoading)
}

@Preview(showBackground = true)
@Composable
private fun Preview() = PreviewBox { OrganiserAddTicketCheckerScreen(eventJson = "", popBackStack = {}) { _, _ -> } }
