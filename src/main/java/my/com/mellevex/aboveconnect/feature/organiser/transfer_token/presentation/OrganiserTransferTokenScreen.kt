/*
 * Compose screen where an organiser sends tokens from their balance to another user. On entry it
 * loads the event from `eventJson`. It then listens on two channels at once: the view model's
 * channel, for snackbars and session expiry, and the shared view model's channel, for scanned QR
 * codes. Typing and scanning both update state through `onEvent`. Submit opens a confirmation
 * dialog, and only confirming it sends `Submit`. While `isSubmitLoading` is set, the content blurs
 * and a loading overlay covers it.
 */
package my.com.mellevex.aboveconnect.feature.organiser.transfer_token.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.QrCode
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.coroutines.launch
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.components.DataText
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
 * The Boolean passed to `navTo` is true only for the login redirect after session expiry, and
 * false when opening the scanner.
 */
@Composable
fun OrganiserTransferTokenScreen(
    sharedViewModel: SharedViewModel = hiltViewModel(),
    viewModel: OrganiserTransferTokenViewModel = hiltViewModel(),
    eventJson: String,
    popBackStack: () -> Unit,
    navTo: (Screen, Boolean) -> Unit
) {
    val context = LocalContext.current
    val fm = LocalFocusManager.current
    val state by viewModel.state

    // Keyed on `context`, so this block restarts only if the context changes. Each `collect`
    // suspends for as long as its channel is open. Each collector therefore needs its own
    // `launch`: inside a single coroutine, the second collector would never start.
    LaunchedEffect(context) {
        launch { viewModel.onEvent(OrganiserTransferTokenEvent.LoadEvent(eventJson)) }

        launch {
            viewModel.channel.collect { event ->
                when (event) {
                    is OrganiserTransferTokenViewModel.ResultEvent.ShowSnackbar -> {
                        // Messages are `UiText` values and are turned into strings here with the
                        // current context.
                        viewModel.showSnackbar(event.message.asString(context))
                    }

                    is OrganiserTransferTokenViewModel.ResultEvent.SessionExpired -> {
                        viewModel.showSnackbar(event.message.asString(context))
                        // The snackbar is requested before leaving for the login screen, so the
                        // user sees why they were sent there.
                        navTo(Screen.LoginScreen, true)
                    }

                    is OrganiserTransferTokenViewModel.ResultEvent.InputError -> {
                        // Each message is joined with a trailing newline, and `trim` then drops
                        // the last one. For example, two messages "A" and "B" become "A\nB\n" and
                        // then "A\nB". An empty list yields an empty string.
                        val errorMessages = event.messages
                            .fold("") {acc, uiText ->
                                acc + uiText.asString(context) + '\n'
                            }
                            .trim()

                        viewModel.showSnackbar(errorMessages)
                    }
                }
            }
        }

        launch {
            // A scanned QR code carries the recipient's username
            sharedViewModel.channel.collect { event ->
                when (event) {
                    is SharedViewModel.ResultEvent.ScanQRCode -> {
                        // A scanned code goes through the same `EnteredUsername` event as typing,
                        // so the view model treats both inputs alike.
                        viewModel.onEvent(
                            OrganiserTransferTokenEvent.EnteredUsername(event.qrCode)
                        )
                    }

                    else -> Unit
                }
            }
        }
    }

    // Dismiss only hides the dialog. Confirm hides it first and then sends `Submit`, so the dialog
    // cannot stay open while the transfer runs.
    if (state.isConfirmDialogVisible) {
        PopupDialog(
            onDismiss = { viewModel.onEvent(OrganiserTransferTokenEvent.OnShowDialog(false)) },
            onConfirm = {
                viewModel.onEvent(OrganiserTransferTokenEvent.OnShowDialog(false))
                viewModel.onEvent(OrganiserTransferTokenEvent.Submit)
            },
            dismissText = stringResource(R.string.no),
            confirmText = stringResource(R.string.yes)
        ) {
            // The quantity and username fill the resource's format arguments in that order. The
            // arguments must match the placeholder order in `confirm_transfer_token`.
            Text(
                text = stringResource(R.string.confirm_transfer_token, state.quantity, state.targetUserName),
                modifier = Modifier.padding(spaceMedium),
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }

    // Blurs the whole form while a submit is in progress, underneath the `Loading` overlay drawn
    // last.
    ScreenBox(
        modifier = Modifier.blur(if (state.isSubmitLoading) blur else unBlur),
        title = stringResource(R.string.transfer_token),
        onBackPress = popBackStack
    ) {
        // This weighted spacer and the ones below split the leftover height equally. That centres
        // the balance block and spreads the form over the screen.
        Spacer(modifier = Modifier.weight(1f))

        Text(
            text = stringResource(R.string.my_token_balance),
            textAlign = TextAlign.Center,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleLarge,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding)
        )

        // Shows the balance exactly as held in state; no formatting is applied here.
        DataText(
            text = state.balance,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.displaySmall
        )

        Spacer(modifier = Modifier.weight(1f))

        // `NumberPassword` brings up a digit-only keypad. The Next action moves focus down to the
        // recipient field.
        StandardTextField(
            text = state.quantity,
            label = stringResource(R.string.token_quantity),
            keyboardType = KeyboardType.NumberPassword,
            error = state.quantityError.asString(),
            imeAction = ImeAction.Next,
            onDone = { fm.moveFocus(FocusDirection.Down) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding),
            onValueChange = {
                viewModel.onEvent(OrganiserTransferTokenEvent.EnteredQuantity(it))
            }
        )

        Spacer(modifier = Modifier.height(spaceMedium))

        // `IntrinsicSize.Min` gives the row the text field's height, so the scan button's
        // `fillMaxHeight(.7f)` is 70% of that height. Bottom alignment lines the button up with
        // the bottom of the field.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
                .padding(horizontal = sidePadding),
            verticalAlignment = Alignment.Bottom,
            horizontalArrangement = Arrangement.spacedBy(spaceMedium)
        ) {
            StandardTextField(
                text = state.targetUserName,
                label = stringResource(R.string.recipient_username),
                error = state.targetUserNameError.asString(),
                imeAction = ImeAction.Done,
                onDone = { fm.clearFocus() },
                onValueChange = {
                    viewModel.onEvent(OrganiserTransferTokenEvent.EnteredUsername(it))
                },
                modifier = Modifier.weight(1f)
            )
            // Opens the scanner with a title string. The scanned value comes back through
            // `sharedViewModel.channel` as `ScanQRCode`.
            Button(
                onClick = { navTo(Screen.Scan(context.getString(R.string.scan_user)), false) },
                modifier = Modifier.fillMaxHeight(.7f),
                shape = RoundedCornerShape(cornerRadiusSmall),
                content = { Icon(imageVector = Icons.Default.QrCode, contentDescription = null) }
            )
        }

        Spacer(modifier = Modifier.weight(1f))

        // Clearing focus closes the keyboard before the dialog appears. This button never submits
        // by itself.
        Button(
            onClick = {
                fm.clearFocus()
                viewModel.onEvent(OrganiserTransferTokenEvent.OnShowDialog(true))
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding),
            shape = RoundedCornerShape(cornerRadiusSmall),
            content = { Text(stringResource(R.string.submit)) }
        )

        Spacer(modifier = Modifier.height(sidePadding))
    }

    // Drawn after `ScreenBox`, so when visible it sits on top of the blurred content.
    Loading(visible = state.isSubmitLoading)
}
/**
 * Preview with no-op callbacks. The view models come from the default `hiltViewModel()`
 * parameters.
 */
@Composable
@Preview(showBackground = true)
private fun Preview() {
    PreviewBox {
        OrganiserTransferTokenScreen(
            eventJson = "",
            popBackStack = {

            },
            navTo = { _, _ ->

            }
        )
    }
}
