/*
 * Shows a screen where a distributor either sells or transfers tickets for one event to another
 * user, with isSell choosing the texts, the username field and the final action. On first
 * composition it asks the view model to load the event from eventJson. It then listens on two
 * channels: the view model's results become snackbars, and an expired session also leads to the
 * login screen, while the shared view model's scanned QR codes and ticket lists are fed back in as
 * recipient and selection input. Every user edit goes to the view model through onEvent, and the
 * view model's state drives the whole layout. The action button only opens a yes/no dialog; the
 * Sell or Transfer event is sent only when that dialog is confirmed.
 */
package my.com.mellevex.aboveconnect.feature.distributor.transfer_ticket.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FormatListBulleted
import androidx.compose.material.icons.filled.QrCode2
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.coroutines.launch
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.components.AutoCompleteTextField
import my.com.mellevex.aboveconnect.core.presentation.components.Loading
import my.com.mellevex.aboveconnect.core.presentation.components.PopupDialog
import my.com.mellevex.aboveconnect.core.presentation.components.PreviewBox
import my.com.mellevex.aboveconnect.core.presentation.components.ScreenBox
import my.com.mellevex.aboveconnect.core.presentation.components.StandardTextField
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.blur
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.cornerRadiusSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePadding
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.successColor
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.unBlur
import my.com.mellevex.aboveconnect.core.presentation.viewmodels.SharedViewModel
import my.com.mellevex.aboveconnect.core.util.CommonUtils
import my.com.mellevex.aboveconnect.core.util.Screen

/**
 * Both view models come from Hilt unless passed in. A null eventJson is handed on unchanged in
 * LoadEvent. navTo gets a Screen and a Boolean: the login route passes true, and the picker and
 * scanner routes pass false.
 */
@Composable
fun DistributorTransferTicketScreen(
    sharedViewModel: SharedViewModel = hiltViewModel(),
    viewModel: DistributorTransferTicketViewModel = hiltViewModel(),
    eventJson: String?,
    isSell: Boolean,
    popBackStack: () -> Unit,
    navTo: (Screen, Boolean) -> Unit
) {
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current
    // Reading state through the delegate makes this composable recompose whenever the view model
    // swaps its state value.
    val state by viewModel.state
    // The effect is keyed on context, so it runs once per context. If the context changes, all
    // three coroutines are cancelled and restarted, which reloads the event and subscribes again.
    // Each collect call suspends for good, so the loads and collectors must be separate launches;
    // in sequence, the second collector would never start.
    LaunchedEffect(context) {
        launch {
            viewModel.onEvent(DistributorTransferTicketEvent.LoadEvent(eventJson))
        }
        launch {
            // Result messages are resolved with the current context right here. Event types not
            // matched below are ignored.
            viewModel.channel.collect { event ->
                if (event is DistributorTransferTicketViewModel.ResultEvent.ShowSnackbar) {
                    viewModel.showSnackbar(event.message.asString(context))
                } else if (event is DistributorTransferTicketViewModel.ResultEvent.SessionExpired) {
                    viewModel.showSnackbar(event.message.asString(context))
                    // The snackbar is requested first, then the app moves to the login screen with
                    // true as the flag.
                    navTo(Screen.LoginScreen, true)
                } else if (event is DistributorTransferTicketViewModel.ResultEvent.InputError) {
                    // Input errors are joined into one snackbar, one message per line. For
                    // example, messages "A" and "B" build "A\nB\n", and trim drops the last
                    // newline to give "A\nB".
                    var message = ""
                    event.messages.forEach {
                        message = "$message${it.asString(context)}\n"
                    }
                    viewModel.showSnackbar(message.trim())
                }
            }
        }
        launch {
            // A scanned QR code replaces the recipient username text. A picked ticket list
            // replaces the selection as one comma-joined string, so ["A1", "B2"] becomes "A1,B2".
            sharedViewModel.channel.collect { event ->
                if (event is SharedViewModel.ResultEvent.ScanQRCode) {
                    viewModel.onEvent(
                        DistributorTransferTicketEvent.EnteredRecipientUsername(
                            event.qrCode
                        )
                    )
                } else if (event is SharedViewModel.ResultEvent.SelectTickets) {
                    viewModel.onEvent(
                        DistributorTransferTicketEvent.EnteredTicketSelection(
                            event.ticketList.joinToString(",")
                        )
                    )
                }
            }
        }
    }
    if (state.isConfirmSellDialogVisible) {
        // Confirming first hides the dialog and then sends Sell, so the dialog is gone before the
        // sale starts. Dismissing only hides it.
        PopupDialog(
            onDismiss = {
                viewModel.onEvent(DistributorTransferTicketEvent.OnShowSellDialog(false))
            },
            onConfirm = {
                viewModel.onEvent(DistributorTransferTicketEvent.OnShowSellDialog(false))
                viewModel.onEvent(DistributorTransferTicketEvent.Sell)
            },
            confirmText = stringResource(R.string.yes),
            dismissText = stringResource(R.string.no)
        ) {
            // The prompt fills in the current ticket total and the target username as format
            // arguments.
            Text(
                text = stringResource(
                    R.string.confirm_sell_ticket,
                    state.totalTicket,
                    state.targetUserName
                ),
                modifier = Modifier.padding(spaceMedium),
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
    if (state.isConfirmTransferDialogVisible) {
        // This mirrors the sell dialog: confirm hides the dialog and then sends Transfer, and
        // dismiss only hides it.
        PopupDialog(
            onDismiss = {
                viewModel.onEvent(DistributorTransferTicketEvent.OnShowTransferDialog(false))
            },
            onConfirm = {
                viewModel.onEvent(DistributorTransferTicketEvent.OnShowTransferDialog(false))
                viewModel.onEvent(DistributorTransferTicketEvent.Transfer)
            },
            confirmText = stringResource(R.string.yes),
            dismissText = stringResource(R.string.no)
        ) {
            Text(
                text = stringResource(
                    R.string.confirm_transfer_ticket,
                    state.totalTicket,
                    state.targetUserName
                ),
                modifier = Modifier.padding(spaceMedium),
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
    // The whole form is blurred while isLoading is true. The Loading overlay drawn after it uses
    // the same flag.
    ScreenBox(
        modifier = Modifier.blur(if (state.isLoading) blur else unBlur),
        title = stringResource(R.string.transfer_ticket),
        onBackPress = popBackStack,
    ) {
        // The headline text depends on the mode: the sell message or the transfer message.
        Text(
            text = stringResource(if (isSell) R.string.sell_message else R.string.transfer_message),
            modifier = Modifier
                .fillMaxWidth()
                .padding(sidePadding),
            style = MaterialTheme.typography.headlineSmall
        )
        // This weighted spacer and the one before the action button share the leftover height
        // equally, so the form sits centred between the headline and the button.
        Spacer(Modifier.weight(1f))
        // IntrinsicSize.Min sizes the row to its tallest child. Bottom alignment keeps the button
        // level with the field's bottom edge.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
                .padding(horizontal = sidePadding),
            horizontalArrangement = Arrangement.spacedBy(spaceMedium),
            verticalAlignment = Alignment.Bottom
        ) {
            // The field is disabled, so the only way to change the selection is
            // through the picker or the shared channel.
            StandardTextField(
                modifier = Modifier
                    .weight(1f),
                text = state.ticketSelection,
                label = stringResource(R.string.ticket_selection),
                error = state.ticketSelectionError.asString(),
                enabled = false,
                onFocused = {
                    focusManager.clearFocus()
                },
                onValueChange = {
                    viewModel.onEvent(
                        DistributorTransferTicketEvent.EnteredTicketSelection(it)
                    )
                }
            )
            // The picker gets the loaded event as JSON and the current comma-joined selection, so
            // it can open with the existing choice.
            Button(
                onClick = {
                    navTo(
                        Screen.DistributorTicketPickerScreen(
                            CommonUtils.toJsonString(state.event),
                            state.ticketSelection
                        ),
                        false
                    )
                },
                modifier = Modifier.height(60.dp),
                shape = RoundedCornerShape(cornerRadiusSmall)
            ) {
                Icon(
                    Icons.Default.FormatListBulleted,
                    contentDescription = null
                )
            }

        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding, vertical = spaceSmall),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The total row shows the label, then the count formatted through the total_ticket
            // string.
            Text(
                text = stringResource(R.string.total),
                style = MaterialTheme.typography.titleLarge
            )
            Spacer(modifier = Modifier.width(spaceSmall))
            Text(
                text = stringResource(R.string.total_ticket, state.totalTicket),
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.titleLarge,
                fontWeight = FontWeight.Bold
            )
        }
        Spacer(Modifier.height(spaceMedium))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
                .padding(horizontal = sidePadding),
            horizontalArrangement = Arrangement.spacedBy(spaceMedium),
            verticalAlignment = Alignment.Bottom
        ) {
            // Sell mode takes a free-typed buyer username, and Done just closes the keyboard.
            // Transfer mode suggests names from state.distributorList. Both send the same
            // EnteredRecipientUsername event.
            if (isSell) {
                StandardTextField(
                    modifier = Modifier
                        .weight(1f),
                    text = state.targetUserName,
                    label = stringResource(R.string.buyer_username),
                    error = state.targetUserNameError.asString(),
                    imeAction = ImeAction.Done,
                    onDone = {
                        focusManager.clearFocus()
                    },
                    onValueChange = {
                        viewModel.onEvent(
                            DistributorTransferTicketEvent.EnteredRecipientUsername(it)
                        )
                    }
                )
            } else {
                AutoCompleteTextField(
                    modifier = Modifier.weight(1f),
                    value = state.targetUserName,
                    label = stringResource(R.string.recipient_username),
                    items = state.distributorList,
                    onValueChange = {
                        viewModel.onEvent(
                            DistributorTransferTicketEvent.EnteredRecipientUsername(it)
                        )
                    }
                )
            }
            // The scanner prompt comes from context.getString because stringResource can't be
            // called inside an onClick lambda. The button fills 70% of the row's intrinsic height.
            Button(
                onClick = {
                    navTo(
                        Screen.Scan(
                            context.getString(R.string.scan_user)
                        ),
                        false
                    )
                },
                modifier = Modifier.fillMaxHeight(0.7f),
                shape = RoundedCornerShape(cornerRadiusSmall)
            ) {
                Icon(
                    Icons.Default.QrCode2,
                    contentDescription = null
                )
            }
        }

        Spacer(Modifier.weight(1f))
        // The button only clears focus and asks for the confirmation dialog. The real Sell or
        // Transfer event is sent later from that dialog's confirm action.
        if (isSell) {
            Button(
                onClick = {
                    focusManager.clearFocus()
                    viewModel.onEvent(DistributorTransferTicketEvent.OnShowSellDialog(true))
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = sidePadding),
                shape = RoundedCornerShape(cornerRadiusSmall),
                colors = ButtonDefaults.buttonColors(
                    containerColor = successColor
                )
            ) {
                Text(text = stringResource(R.string.sell_ticket))
            }
        } else {
            Button(
                onClick = {
                    focusManager.clearFocus()
                    viewModel.onEvent(DistributorTransferTicketEvent.OnShowTransferDialog(true))
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = sidePadding),
                shape = RoundedCornerShape(cornerRadiusSmall)
            ) {
                Text(text = stringResource(R.string.transfer_ticket))
            }
        }
        Spacer(Modifier.height(spaceMedium))

    }
    // This is placed after ScreenBox so it draws on top of the blurred content.
    Loading(visible = state.isLoading)
}

/**
 * The preview renders an empty PreviewBox and none of this screen's content.
 */
@Preview
@Composable
private fun Preview() {
    PreviewBox {

    }
}
