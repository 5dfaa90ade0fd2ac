/*
 * Builds the token transfer screen, which shows the user's balance, a quantity field, a recipient
 * username field with a QR scan button, and a submit button that asks for confirmation first. All
 * displayed values come from the view model's state, and every edit goes back through
 * `viewModel.onEvent`. A single launched effect sends the initial `LoadEvent` built from
 * `eventJson`. The same effect listens to the view model's result channel for snackbars and
 * session expiry, and to the shared view model for scanned QR codes. Within this screen, `Submit`
 * is sent only from the dialog's confirm action, and the content is blurred behind a loading
 * overlay while a submit is in progress.
 */
package my.com.mellevex.aboveconnect.feature.distributor.transfer_token.presentation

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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.QrCodeScanner
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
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
import androidx.compose.runtime.LaunchedEffect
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
 * Both view models default to Hilt instances, so callers normally pass only `eventJson` and the
 * navigation callbacks. The Boolean in `navTo` is passed as `restorable`: true when going to the
 * login screen, false when opening the scanner.
 */
@Composable
fun DistributorTransferTokenScreen(
    sharedViewModel: SharedViewModel = hiltViewModel(),
    viewModel: DistributorTransferTokenViewModel = hiltViewModel(),
    eventJson: String?,
    popBackStack: () -> Unit,
    navTo: (Screen, restorable: Boolean) -> Unit
) {
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current
    val state by viewModel.state

    // Keyed on `context`, so this runs when the screen enters composition and again only if the
    // context changes. The three child launches let the load and both collectors run side by side
    // rather than each waiting on the one before it.
    LaunchedEffect(context) {
        launch {
            viewModel.onEvent(DistributorTransferTokenEvent.LoadEvent(eventJson))
        }
        launch {
            viewModel.channel.collect { event ->
                when (event) {
                    is DistributorTransferTokenViewModel.ResultEvent.ShowSnackbar -> {
                        // Messages arrive unresolved and are turned into text here with the
                        // composable's context before the snackbar is shown.
                        viewModel.showSnackbar(message = event.message.asString(context))
                    }

                    is DistributorTransferTokenViewModel.ResultEvent.SessionExpired -> {
                        viewModel.showSnackbar(message = event.message.asString(context))
                        // Login is opened with `restorable` set to true, unlike the scan screen
                        // further down.
                        navTo(Screen.LoginScreen, true)
                    }

                    is DistributorTransferTokenViewModel.ResultEvent.InputError -> {
                        // Each message is resolved and followed by a newline, then `trim` drops
                        // the last newline. For example, messages "A" and "B" become "A\nB\n" and
                        // then "A\nB". An empty list gives an empty snackbar message.
                        viewModel.showSnackbar(message = StringBuilder()
                            .apply { event.messages.forEach { message -> append("${message.asString(context)}\n") } }
                            .toString().trim())
                    }
                }
            }
        }

        launch {
            sharedViewModel.channel.collect { event ->
                when (event) {
                    is SharedViewModel.ResultEvent.ScanQRCode -> {
                        // A scanned code is treated exactly as if the user had typed it as the
                        // recipient username, replacing the current value. All other shared events
                        // are ignored by this screen.
                        viewModel.onEvent(DistributorTransferTokenEvent.EnteredUsername(event.qrCode))
                    }

                    else -> { }
                }
            }
        }
    }

    if (state.isConfirmDialogVisible) {
        // Both labels are resolved here because `stringResource` is composable and cannot be
        // called inside the dialog's callbacks.
        val no = stringResource(R.string.no)
        val yes = stringResource(R.string.yes)
        PopupDialog(
            onDismiss = { viewModel.onEvent(DistributorTransferTokenEvent.OnShowDialog(false)) },
            confirmText = yes,
            onConfirm = {
                viewModel.onEvent(DistributorTransferTokenEvent.OnShowDialog(false))
                viewModel.onEvent(DistributorTransferTokenEvent.Submit)
            },
            dismissText = no,
            content = {
                Text(
                    text = stringResource(R.string.confirm_transfer_token, state.quantity, state.targetUserName),
                    style = MaterialTheme.typography.bodyMedium,
                    modifier = Modifier.padding(spaceMedium)
                )
            }
        )
    }

    ScreenBox(
        modifier = Modifier.blur(if (state.isSubmitLoading) blur else unBlur),
        title = stringResource(R.string.transfer_token),
        onBackPress = popBackStack
    ) {
        // This and two later `weight(1f)` spacers share the free vertical space equally, one third
        // each, around the balance block and the input block.
        Spacer(modifier = Modifier.weight(1f))

        Text(
            text = stringResource(R.string.my_token_balance),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding),
            style = MaterialTheme.typography.titleLarge,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )

        DataText(
            text = state.balance,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding),
            style = MaterialTheme.typography.displaySmall,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.weight(1f))

        StandardTextField(
            text = state.quantity,
            hint = stringResource(R.string.token_quantity),
            error = state.quantityError.asString(),
            keyboardType = KeyboardType.NumberPassword,
            imeAction = ImeAction.Next,
            onValueChange = { viewModel.onEvent(DistributorTransferTokenEvent.EnteredQuantity(it)) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding),
            onDone = { focusManager.moveFocus(FocusDirection.Down) }
        )

        Spacer(modifier = Modifier.height(spaceMedium))

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
                .padding(horizontal = sidePadding),
            horizontalArrangement = Arrangement.spacedBy(spaceMedium),
            verticalAlignment = Alignment.Bottom,
        ) {
            StandardTextField(
                hint = stringResource(R.string.recipient_username),
                text = state.targetUserName,
                error = state.targetUserNameError.asString(),
                imeAction = ImeAction.Done,
                onDone = { focusManager.clearFocus() },
                onValueChange = { viewModel.onEvent(DistributorTransferTokenEvent.EnteredUsername(it)) },
                modifier = Modifier.weight(1f)
            )
            Button(
                onClick = { navTo(Screen.Scan(context.getString(R.string.scan_user)), false) },
                modifier = Modifier.fillMaxHeight(0.7f),
                shape = RoundedCornerShape(cornerRadiusSmall)
            ) {
                Icon(
                    Icons.Filled.QrCodeScanner,
                    stringResource(R.string.scan_user),
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(spaceMedium)
                )
            }
        }

        Spacer(modifier = Modifier.weight(1f))

        Button(
            onClick = {
                focusManager.clearFocus()
                viewModel.onEvent(DistributorTransferTokenEvent.OnShowDialog(true))
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding),
            shape = RoundedCornerShape(cornerRadiusSmall)
        ) {
            Text(text = stringResource(R.string.transfer_token).uppercase())
        }

        Spacer(modifier = Modifier.height(sidePadding))
    }

    // `Loading` is declared after `ScreenBox`, so it is drawn on top of the blurred content.
    Loading(visible = state.isSubmitLoading)
}

/**
 * The preview passes a sample event JSON from resources and relies on the default `hiltViewModel`
 * arguments for both view models.
 */
@Preview(showBackground = true)
@Composable
private fun Preview() {
    PreviewBox {
        val context = LocalContext.current
        val dummyEventJson = context.getString(R.string.preview_event_json)

        DistributorTransferTokenScreen(
            eventJson = dummyEventJson,
            popBackStack = { },
            navTo = { _, _ -> }
        )
    }
}
