/*
 * Shows the organiser screen for choosing tickets from one event and then selling or transferring
 * them to a recipient username. It reads everything from the view model's state and sends each
 * user action back as an OrganiserTransferTicketEvent. On entry it asks the view model to load the
 * event from the given JSON. It then listens on two channels: the view model's results, which
 * become snackbars or a jump to login, and SharedViewModel results from the scanner and ticket
 * picker screens. Sell and Transfer first open a confirmation dialog, and the action itself is
 * sent only when that dialog is confirmed.
 */
package my.com.mellevex.aboveconnect.feature.organiser.transfer_ticket.presentation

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
import androidx.compose.material.icons.filled.TouchApp
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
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
import androidx.compose.ui.text.font.FontWeight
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
 * Both view models default to Hilt instances. eventJson may be null and is handed unchanged to
 * LoadEvent. The Boolean given to navTo is true only for the login redirect on an expired session
 * and false for the picker and scanner.
 */
@Composable
fun OrganiserTransferTicketScreen(
    sharedViewModel: SharedViewModel = hiltViewModel(),
    viewModel: OrganiserTransferTicketViewModel = hiltViewModel(),
    eventJson: String?,
    popBackStack: () -> Unit,
    navTo: (Screen, Boolean) -> Unit,
) {
    // context keys the LaunchedEffect below and turns each result message into a displayable
    // string.
    val context = LocalContext.current

    val manager = LocalFocusManager.current

    // All reads below go through state.value, so each one picks up the latest screen state.
    val state = viewModel.state

    // Keyed on context, the effect starts when the screen enters composition and restarts only if
    // context changes. A restart sends LoadEvent again and subscribes to both channels again. Its
    // coroutines are cancelled when the screen leaves composition.
    LaunchedEffect(context) {
        // Each task gets its own child coroutine because collect suspends for as long as the
        // effect lives. Run in sequence, the first collector would block everything after it.
        launch {
            viewModel.onEvent(OrganiserTransferTicketEvent.LoadEvent(eventJson))
        }

        launch {
            viewModel.channel.collect { result ->
                when (result) {
                    is OrganiserTransferTicketViewModel.ResultEvent.ShowSnackbar -> {
                        viewModel.showSnackbar(
                            message = result.message.asString(context),
                        )
                    }

                    is OrganiserTransferTicketViewModel.ResultEvent.SessionExpired -> {
                        viewModel.showSnackbar(
                            message = result.message.asString(context),
                        )

                        // The snackbar is queued first, then the screen jumps to login, passing
                        // true.
                        navTo(Screen.LoginScreen, true)
                    }

                    is OrganiserTransferTicketViewModel.ResultEvent.InputError -> {
                        // An input error can carry several messages, and they are joined one per
                        // line. For example, "A" and "B" build "A\nB\n", which trim turns into
                        // "A\nB".
                        var message = ""

                        result
                            .messages
                            .forEach {
                                message += "${it.asString(context)}\n"
                            }

                        viewModel.showSnackbar(message = message.trim())
                    }
                }
            }
        }

        launch {
            // Results from screens opened here come back on this channel. Any shared result other
            // than these two is ignored.
            sharedViewModel.channel.collect { result ->
                when (result) {
                    is SharedViewModel.ResultEvent.ScanQRCode -> {
                        // The scanned QR text is used as the recipient username as is, replacing
                        // anything already typed.
                        viewModel.onEvent(
                            OrganiserTransferTicketEvent.EnteredRecipientUsername(
                                value = result.qrCode,
                            ),
                        )
                    }

                    is SharedViewModel.ResultEvent.SelectTickets -> {
                        // Picked ticket ids are stored as one comma-separated string, e.g. [3, 7]
                        // becomes "3,7". The picker receives this same string back as
                        // ticketSelection.
                        viewModel.onEvent(
                            OrganiserTransferTicketEvent.EnteredTicketSelection(
                                value = result.ticketList.joinToString(","),
                            ),
                        )
                    }

                    else -> {}
                }
            }
        }
    }

    // The sell and transfer dialogs use separate flags, so each shows only while its own flag is
    // set.
    if (state.value.isConfirmSellDialogVisible) {
        val noText = stringResource(R.string.no)
        val yesText = stringResource(R.string.yes)

        // Keyed on viewModel, this keeps the same lambda across recompositions, so the dialog gets
        // a stable callback.
        val onDismiss = remember(viewModel) {
            { viewModel.onEvent(OrganiserTransferTicketEvent.OnShowSellDialog(false)) }
        }

        // The dialog flag is cleared before Sell is sent, so the dialog closes whatever the sale
        // goes on to do.
        val onConfirm = remember(viewModel) {
            {
                viewModel.onEvent(OrganiserTransferTicketEvent.OnShowSellDialog(false))

                viewModel.onEvent(OrganiserTransferTicketEvent.Sell)
            }
        }

        PopupDialog(
            dismissText = noText,
            onDismiss = onDismiss,
            confirmText = yesText,
            onConfirm = onConfirm,
        ) {
            // The prompt is filled with the ticket count and recipient as they stand when the
            // dialog is composed.
            Text(
                modifier = Modifier
                    .padding(spaceMedium),
                text = stringResource(
                    R.string.confirm_sell_ticket,
                    state.value.totalTicket,
                    state.value.targetUserName,
                ),
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }

    if (state.value.isConfirmTransferDialogVisible) {
        val noText = stringResource(R.string.no)
        val yesText = stringResource(R.string.yes)

        val onDismiss = remember(viewModel) {
            { viewModel.onEvent(OrganiserTransferTicketEvent.OnShowTransferDialog(false)) }
        }

        val onConfirm = remember(viewModel) {
            {
                // The Transfer dialog follows the same order: hide it, then send Transfer.
                viewModel.onEvent(OrganiserTransferTicketEvent.OnShowTransferDialog(false))

                viewModel.onEvent(OrganiserTransferTicketEvent.Transfer)
            }
        }

        PopupDialog(
            dismissText = noText,
            onDismiss = onDismiss,
            confirmText = yesText,
            onConfirm = onConfirm,
        ) {
            Text(
                modifier = Modifier
                    .padding(spaceMedium),
                text = stringResource(
                    R.string.confirm_transfer_ticket,
                    state.value.totalTicket,
                    state.value.targetUserName,
                ),
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }

    // While showProgressBar is true the whole form is blurred, and Loading at the end of this
    // function draws over it.
    ScreenBox(
        modifier = Modifier.blur(if (state.value.showProgressBar) blur else unBlur),
        title = stringResource(R.string.transfer_ticket),
        onBackPress = popBackStack,
    ) {
        // This weighted spacer and the one below the recipient row split the spare height equally,
        // which centres the form above the action buttons.
        Spacer(modifier = Modifier.weight(1f))

        // Setting the row height to IntrinsicSize.Min sizes it to its content. Bottom alignment
        // then lines the picker button up with the base of the text field.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
                .padding(horizontal = sidePadding),
            horizontalArrangement = Arrangement.spacedBy(spaceMedium),
            verticalAlignment = Alignment.Bottom,
        ) {
            val onClearFocus = remember(manager) {
                { manager.clearFocus() }
            }

            val onValueChange = remember(viewModel) {
                {
                    value: String ->
                    viewModel.onEvent(OrganiserTransferTicketEvent.EnteredTicketSelection(value))
                }
            }

            // The field is disabled, so the selection changes only through the picker result. If
            // the field gains focus, focus is cleared at once.
            StandardTextField(
                modifier = Modifier.weight(1f),
                text = state.value.ticketSelection,
                label = stringResource(R.string.ticket_selection),
                error = state.value.ticketSelectionError.asString(),
                enabled = false,
                onFocused = onClearFocus,
                onValueChange = onValueChange,
            )

            // The lambda reads state.value when clicked, not when it is created. The picker
            // therefore gets the current event, serialised back to JSON, and the current selection
            // string.
            val onPickerClick = remember(navTo, state) {
                {
                    navTo(
                        Screen.OrganiserTicketPickerScreen(
                            json = CommonUtils.toJsonString(state.value.event),
                            ticketSelection = state.value.ticketSelection,
                        ),
                        false,
                    )
                }
            }

            Button(
                modifier = Modifier.height(60.dp),
                shape = RoundedCornerShape(cornerRadiusSmall),
                onClick = onPickerClick,
            ) {
                Icon(
                    imageVector = Icons.Default.TouchApp,
                    contentDescription = "picker",
                )
            }
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = sidePadding,
                    vertical = spaceSmall,
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.total),
                style = MaterialTheme.typography.titleLarge,
            )

            Spacer(modifier = Modifier.width(spaceSmall))

            Text(
                modifier = Modifier.weight(1f),
                text = stringResource(R.string.total_ticket, state.value.totalTicket),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleLarge,
            )
        }

        Spacer(modifier = Modifier.height(spaceMedium))

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
                .padding(horizontal = sidePadding),
            horizontalArrangement = Arrangement.spacedBy(spaceMedium),
            verticalAlignment = Alignment.Bottom,
        ) {
            // Every keystroke in the recipient field is sent to the view model. The suggestions
            // come from distributorList in the state.
            val onValueChange = remember(viewModel) {
                { value: String ->
                    viewModel.onEvent(OrganiserTransferTicketEvent.EnteredRecipientUsername(value))
                }
            }

            AutoCompleteTextField(
                modifier = Modifier.weight(1f),
                value = state.value.targetUserName,
                label = stringResource(R.string.recipient_username),
                items = state.value.distributorList,
                onValueChange = onValueChange,
            )

            // The scanner opens with a prompt string. Its result returns through the ScanQRCode
            // branch of the shared channel above.
            val onScanClick = remember(navTo, context) {
                {
                    navTo(
                        Screen.Scan(context.getString(R.string.scan_user)),
                        false,
                    )
                }
            }

            // fillMaxHeight(0.7f) makes the Scan button 70% of the row's intrinsic height.
            Button(
                modifier = Modifier.fillMaxHeight(0.7f),
                shape = RoundedCornerShape(cornerRadiusSmall),
                onClick = onScanClick,
            ) {
                Text(text = stringResource(R.string.scan))
            }
        }

        Spacer(modifier = Modifier.weight(1f))

        // Focus is dropped before the dialog opens, so the recipient field stops editing first.
        val onSellClick = remember(manager, viewModel) {
            {
                manager.clearFocus()

                viewModel.onEvent(OrganiserTransferTicketEvent.OnShowSellDialog(true))
            }
        }

        Button(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding),
            shape = RoundedCornerShape(cornerRadiusSmall),
            onClick = onSellClick,
            colors = ButtonDefaults.buttonColors(
                containerColor = successColor,
            ),
        ) {
            Text(text = stringResource(R.string.sell))
        }

        // Transfer clears focus in the same way, then opens its own confirmation dialog.
        val onTransferClick = remember(manager, viewModel) {
            {
                manager.clearFocus()

                viewModel.onEvent(OrganiserTransferTicketEvent.OnShowTransferDialog(true))
            }
        }

        Button(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding),
            shape = RoundedCornerShape(cornerRadiusSmall),
            onClick = onTransferClick,
        ) {
            Text(text = stringResource(R.string.transfer))
        }

        Spacer(modifier = Modifier.height(spaceMedium))
    }

    // Loading is drawn after ScreenBox, so it sits above the blurred content.
    Loading(visible = state.value.showProgressBar)
}

/**
 * The preview supplies a sample event JSON and a no-op back action. The trailing lambda fills
 * navTo and ignores both arguments.
 */
@Preview(showBackground = true)
@Composable
private fun Preview() {
    PreviewBox {
        OrganiserTransferTicketScreen(
            eventJson = "{\"eventId\":820,\"eventIcon\":\"https://cdn.example/event/sample-event.jpg\",\"eventTitle\":\"Sample Event\",\"eventStartDateTime\":\"2025-11-27T17:00:00.000000Z\",\"eventEndDateTime\":\"2025-11-28T02:00:00.000000Z\",\"eventOrganizer\":\"Sample Organiser\",\"eventVenue\":\"Sample Venue\",\"isEventPinned\":false,\"eventTicketCount\":2,\"eventPurchasedCount\":0,\"eventTag\":[]}",
            popBackStack = {},
        ) { _, _ -> }
    }
}
