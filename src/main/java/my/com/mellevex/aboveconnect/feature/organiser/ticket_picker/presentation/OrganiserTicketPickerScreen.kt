/*
 * Shows the tickets of the chosen type and lets the organiser pick several of them, then hands the
 * picked set back. The picked serial numbers stay in a local set of strings, seeded from
 * ticketSelection; the ticket list, loading flag, range dialog and dropdown come from the view
 * model's state. One LaunchedEffect sends LoadData and then collects the view model's channel
 * through OrganiserTicketPickerResultCollector, which gets the same selection holder and state.
 * The view model sees the selection only when Submit sends SelectTicket followed by Submit.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_picker.presentation

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.hilt.navigation.compose.hiltViewModel
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.components.DropdownTextField
import my.com.mellevex.aboveconnect.core.presentation.components.PopupDialog
import my.com.mellevex.aboveconnect.core.presentation.components.ScreenBox
import my.com.mellevex.aboveconnect.core.presentation.components.StandardTextField
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.cornerRadiusSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePadding
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium
import my.com.mellevex.aboveconnect.core.presentation.viewmodels.SharedViewModel
import my.com.mellevex.aboveconnect.core.util.Screen
import my.com.mellevex.aboveconnect.feature.organiser.ticket_picker.presentation.components.TicketPickerCard

/**
 * Lists the event's tickets of the chosen type for picking. ticketSelection holds the serial
 * numbers already picked, comma-separated; Submit hands the selection back through
 * sharedViewModel and leaves the screen.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun OrganiserTicketPickerScreen(
    sharedViewModel: SharedViewModel = hiltViewModel(),
    viewModel: OrganiserTicketPickerViewModel = hiltViewModel(),
    eventJson: String?,
    ticketSelection: String?,
    popBackStack: () -> Unit,
    navTo: (Screen, Boolean) -> Unit,
) {
    // Used as the LaunchedEffect key and handed to the result collector.
    val context = LocalContext.current
    val state = viewModel.state

    // The selection lives here; the view model only gets it on Submit.
    val selectedTickets = remember {
        // Commas split the incoming text and empty pieces are dropped, so "A1,,A3" gives {"A1",
        // "A3"}, while null or an empty text gives an empty set; toSet also folds repeated numbers
        // into one. Because remember has no key, ticketSelection is read only on the first
        // composition.
        mutableStateOf(ticketSelection?.split(",")?.filter { it.isNotEmpty() }?.toSet() ?: setOf())
    }
    // Once a ticket is picked, a tap toggles tickets instead of starting a selection.
    val inSelectionMode = remember { derivedStateOf { selectedTickets.value.isNotEmpty() } }

    // Keyed on context, so the load is sent once before collect, which suspends for as long as
    // the effect runs.
    LaunchedEffect(context) {
        viewModel.onEvent(OrganiserTicketPickerEvent.LoadData(eventJson))
        // The collector is handed the navigation callbacks, sharedViewModel, the selection holder
        // and the state, so the results it receives can act on all of them.
        viewModel.channel.collect(
            OrganiserTicketPickerResultCollector(
                viewModel,
                context,
                navTo,
                sharedViewModel,
                popBackStack,
                selectedTickets,
                state
            )
        )
    }

    // The range values stay as raw strings in state; confirm sends them as they are in
    // OnRangeSelected, and closing or keeping the dialog open afterwards depends on what the view
    // model does with showRangeDialog.
    if (state.value.showRangeDialog) {
        PopupDialog(
            title = stringResource(R.string.select_ticket_range),
            onDismiss = { viewModel.onEvent(OrganiserTicketPickerEvent.OnShowDialog(false)) },
            confirmText = stringResource(R.string.ok),
            onConfirm = {
                viewModel.onEvent(
                    OrganiserTicketPickerEvent.OnRangeSelected(
                        start = state.value.rangeStart,
                        end = state.value.rangeEnd
                    )
                )
            },
            dismissText = stringResource(R.string.cancel)
        ) {
            Column(
                modifier = Modifier.padding(spaceMedium),
                verticalArrangement = Arrangement.spacedBy(spaceMedium)
            ) {
                Text(
                    text = stringResource(R.string.enter_ticket_range),
                    style = MaterialTheme.typography.bodyMedium
                )

                // Each keystroke goes to the view model, and the field shows the value that comes
                // back in state. This keeps the typed text and the confirmed range the same.
                StandardTextField(
                    text = state.value.rangeStart,
                    label = stringResource(R.string.start),
                    error = state.value.rangeStartErrorMessage.asString(),
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Next,
                    onValueChange = {
                        viewModel.onEvent(OrganiserTicketPickerEvent.EnteredStartRange(it))
                    }
                )

                StandardTextField(
                    text = state.value.rangeEnd,
                    label = stringResource(R.string.end),
                    error = state.value.rangeEndErrorMessage.asString(),
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Done,
                    onValueChange = {
                        viewModel.onEvent(OrganiserTicketPickerEvent.EnteredEndRange(it))
                    }
                )
            }
        }
    }

    ScreenBox(
        title = stringResource(R.string.ticket_picker),
        onBackPress = popBackStack,
        scrollable = false
    ) {
        // The index and text of the chosen entry go to the view model, which fills ticketList for
        // that type.
        DropdownTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding, vertical = spaceMedium),
            text = state.value.selectTicketType,
            hint = stringResource(R.string.ticket_type),
            items = state.value.ticketTypeDropdownItemList
        ) { index, value ->
            viewModel.onEvent(OrganiserTicketPickerEvent.SelectTicketType(index, value))
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding),
            horizontalArrangement = Arrangement.spacedBy(spaceMedium)
        ) {
            OutlinedButton(
                modifier = Modifier.weight(1f),
                onClick = { viewModel.onEvent(OrganiserTicketPickerEvent.OnShowDialog(true)) },
                shape = RoundedCornerShape(cornerRadiusSmall)
            ) {
                SelectRangeLabel()
            }

            // Clears only the local set. The view model is told nothing until Submit, so leaving
            // by back keeps its earlier selection.
            OutlinedButton(
                modifier = Modifier.weight(1f),
                onClick = { selectedTickets.value = setOf() },
                shape = RoundedCornerShape(cornerRadiusSmall)
            ) {
                ClearSelectionLabel()
            }
        }

        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(top = spaceMedium)
        ) {
            // TicketSelectedCheck returns a function, which is called right away to get this row's
            // highlight flag.
            items(items = state.value.ticketList, contentType = DefaultContentType) { ticket ->
                val selected = TicketSelectedCheck(selectedTickets, ticket)()

                TicketPickerCard(
                    modifier = Modifier
                        .semantics(
                            properties = TicketLongClickSemantics(inSelectionMode, selectedTickets, ticket)
                        )
                        .then(
                            if (inSelectionMode.value) {
                                // Once something is picked, a tap toggles this ticket in or out of
                                // the set.
                                Modifier.toggleable(
                                    value = selected,
                                    onValueChange = TicketSelectionToggle(selectedTickets, ticket)
                                )
                            } else {
                                // While nothing is picked, a tap and a long press run the same
                                // action on this ticket.
                                Modifier.combinedClickable(
                                    onClick = TicketSelectAction(selectedTickets, ticket),
                                    onLongClick = TicketSelectAction(selectedTickets, ticket)
                                )
                            }
                        ),
                    ticket = ticket,
                    highlighted = selected
                )
            }

            // Placeholders follow the tickets already listed while a type is loading.
            if (state.value.isLoading) {
                // Ten placeholder rows, placed under any tickets already shown.
                items(10) {
                    OrganiserTicketPickerSkeleton()
                }
            }
        }

        // SelectTicket has to come before Submit so the view model submits the set as it is now,
        // not an older one.
        Button(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding, vertical = spaceMedium),
            onClick = {
                viewModel.onEvent(OrganiserTicketPickerEvent.SelectTicket(selectedTickets.value))
                viewModel.onEvent(OrganiserTicketPickerEvent.Submit)
            },
            shape = RoundedCornerShape(cornerRadiusSmall)
        ) {
            Text(text = stringResource(R.string.submit))
        }
    }
}
