/*
 * Lets a distributor pick tickets of one ticket type by tapping cards, by long-press dragging over
 * them, or by entering a range in a dialog. The screen composable owns the selection and the
 * auto-scroll speed, packs every view-model call into an InputEvent and provides it through
 * LocalEvents. Content draws the UI from the state and reads those callbacks back, so it must run
 * inside that provider. Results arrive on viewModel.channel and go to ResultEventCollector. The
 * drag handler only writes autoScrollSpeed; a LaunchedEffect in Content turns that speed into
 * scrolling.
 */
package my.com.mellevex.aboveconnect.feature.distributor.ticket_picker.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.components.DropdownTextField
import my.com.mellevex.aboveconnect.core.presentation.components.PopupDialog
import my.com.mellevex.aboveconnect.core.presentation.components.ScreenBox
import my.com.mellevex.aboveconnect.core.presentation.components.StandardTextField
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.cornerRadiusSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePadding
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium
import my.com.mellevex.aboveconnect.core.presentation.viewmodels.SharedViewModel
import my.com.mellevex.aboveconnect.core.util.CommonUtils
import my.com.mellevex.aboveconnect.feature.distributor.ticket_picker.presentation.components.TicketPickerCard

/**
 * Content reads its callbacks from here; reading it without a provider throws.
 */
private val LocalEvents = compositionLocalOf<InputEvent> { error("No InputEvents Provided") }

/**
 * Lists the distributor's tickets of the chosen type for picking. ticketSelection holds the serial
 * numbers already picked, comma-separated; Submit hands the selection back through
 * sharedViewModel and leaves the screen.
 */
@Composable
fun DistributorTicketPickerScreen(
    sharedViewModel: SharedViewModel = hiltViewModel(),
    viewModel: DistributorTicketPickerViewModel = hiltViewModel(),
    json: String?,
    ticketSelection: String?,
) {
    val context = LocalContext.current
    val navUtils = CommonUtils.LocalNavUtils.current
    // The holder is kept rather than its value, so callbacks such as onRangeConfirm read the range
    // fields as they are at click time.
    val state = viewModel.state

    // The selection lives here; the view model only gets it on Submit.
    val selectedTickets = remember {
        // Duplicates and empty pieces are dropped: "A,,B,A" gives {A, B}, and null or "" gives an
        // empty set. Because the state is remembered without a key, later values of
        // ticketSelection are ignored.
        mutableStateOf(ticketSelection?.split(",")?.filter { it.isNotEmpty() }?.toSet() ?: setOf())
    }
    val lazyListState = rememberLazyListState()
    // Pixels the list scrolls every 10 ms while a drag selection nears its top or bottom edge.
    val autoScrollSpeed = remember { mutableFloatStateOf(0f) }

    // Keyed on context, so the load is sent once before collect, which suspends for as long as
    // the effect runs.
    LaunchedEffect(context) {
        // LoadData gets the raw json argument, which may be null.
        viewModel.onEvent(DistributorTicketPickerEvent.LoadData(json))
        // The collector also gets sharedViewModel, the mutable selection and the state holder.
        viewModel.channel.collect(
            ResultEventCollector(viewModel, context, navUtils, sharedViewModel, selectedTickets, state)
        )
    }

    // Rebuilt on each composition; the lambdas hold the state objects, not their values. Submit
    // sends SelectTicket before Submit, so this is the only point where the view model receives
    // the local selection.
    val events = InputEvent(
        onBackClick = { navUtils.popBackStack() },
        onDialogDismiss = { viewModel.onEvent(DistributorTicketPickerEvent.OnShowDialog(false)) },
        onRangeConfirm = {
            viewModel.onEvent(
                DistributorTicketPickerEvent.OnRangeSelected(
                    start = state.value.rangeStart,
                    end = state.value.rangeEnd
                )
            )
        },
        onEnterStartRange = { viewModel.onEvent(DistributorTicketPickerEvent.EnteredStartRange(it)) },
        onEnterEndRange = { viewModel.onEvent(DistributorTicketPickerEvent.EnteredEndRange(it)) },
        onSelectTicketType = { index, value ->
            viewModel.onEvent(DistributorTicketPickerEvent.SelectTicketType(index, value))
        },
        onSelectRangeClick = { viewModel.onEvent(DistributorTicketPickerEvent.OnShowDialog(true)) },
        onSubmitClick = {
            viewModel.onEvent(DistributorTicketPickerEvent.SelectTicket(selectedTickets.value))
            viewModel.onEvent(DistributorTicketPickerEvent.Submit)
        },
    )

    // Content reads LocalEvents, whose default throws, so it works only below this provider.
    CompositionLocalProvider(LocalEvents provides events) {
        Content(
            state = state.value,
            selectedTickets = selectedTickets,
            lazyListState = lazyListState,
            autoScrollSpeed = autoScrollSpeed
        )
    }
}

/**
 * Draws the screen from state. The clear button, the cards and the drag handler write
 * selectedTickets directly, and every other action goes through the LocalEvents callbacks.
 */
@Composable
internal fun Content(
    state: DistributorTicketPickerState,
    selectedTickets: MutableState<Set<String>>,
    lazyListState: LazyListState,
    autoScrollSpeed: MutableFloatState,
) {
    val events = LocalEvents.current
    // Once a ticket is picked, a tap toggles tickets instead of starting a selection.
    val inSelectionMode = remember { derivedStateOf { selectedTickets.value.isNotEmpty() } }

    // Keyed on the speed, so each change cancels the running loop and starts a new one; at 0
    // nothing runs. A speed of 20 scrolls 20 px every 10 ms, about 2000 px a second, and a
    // negative speed scrolls back.
    LaunchedEffect(autoScrollSpeed.floatValue) {
        if (autoScrollSpeed.floatValue != 0f) {
            while (isActive) {
                lazyListState.scrollBy(autoScrollSpeed.floatValue)
                // About 100 steps a second; the delay also lets cancellation end the loop.
                delay(10)
            }
        }
    }

    // The view model owns the dialog's visibility, the typed range strings and their errors.
    // Confirm sends the current rangeStart and rangeEnd as OnRangeSelected.
    if (state.isRangeSelectorDialogShowing) {
        PopupDialog(
            title = stringResource(R.string.select_ticket_range),
            onDismiss = events.onDialogDismiss,
            confirmText = stringResource(R.string.ok),
            onConfirm = events.onRangeConfirm,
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
                // KeyboardType.Number only picks the soft keyboard; the text itself is not
                // filtered here.
                StandardTextField(
                    text = state.rangeStart,
                    label = stringResource(R.string.start),
                    error = state.rangeStartError.asString(),
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Next,
                    onValueChange = events.onEnterStartRange
                )
                StandardTextField(
                    text = state.rangeEnd,
                    label = stringResource(R.string.end),
                    error = state.rangeEndError.asString(),
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Done,
                    onValueChange = events.onEnterEndRange
                )
            }
        }
    }

    // The page does not scroll; the LazyColumn takes the height left over with weight(1f) and
    // scrolls itself.
    ScreenBox(
        title = stringResource(R.string.ticket_picker),
        onBackPress = events.onBackClick,
        scrollable = false
    ) {
        // A pick sends the item's index and value as SelectTicketType; the field shows
        // selectedTicketTypeId as its text.
        DropdownTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding, vertical = spaceMedium),
            text = state.selectedTicketTypeId,
            hint = stringResource(R.string.ticket_type),
            items = state.ticketTypesData,
            onItemSelected = events.onSelectTicketType
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding),
            horizontalArrangement = Arrangement.spacedBy(spaceMedium)
        ) {
            OutlinedButton(
                modifier = Modifier.weight(1f),
                onClick = events.onSelectRangeClick,
                shape = RoundedCornerShape(cornerRadiusSmall),
                content = ComposableSingletonsDistributorTicketPickerScreenKt.selectRangeButtonContent
            )
            // Empties only the local selection, which also leaves selection mode; the view model
            // learns of it on the next Submit.
            OutlinedButton(
                modifier = Modifier.weight(1f),
                onClick = { selectedTickets.value = setOf() },
                shape = RoundedCornerShape(cornerRadiusSmall),
                content = ComposableSingletonsDistributorTicketPickerScreenKt.clearSelectionButtonContent
            )
        }

        // dragToSelect shares lazyListState, so it can map a finger position to a visible item,
        // and the autoscroll loop scrolls this same list.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(top = spaceMedium)
                .dragToSelect(lazyListState, selectedTickets, autoScrollSpeed),
            state = lazyListState
        ) {
            // Keys are serial numbers. They must be unique in ticketList, since LazyColumn rejects
            // duplicate keys, and dragToSelect reads them back as the Strings it adds to the
            // selection.
            items(items = state.ticketList, key = { it.serialNo }) { ticket ->
                val selected = IsTicketSelected(selectedTickets, ticket)()
                // Which modifier applies is chosen from inSelectionMode on each composition;
                // isHighlighted mirrors selected.
                TicketPickerCard(
                    modifier = Modifier
                        .semantics(properties = TicketLongClickSemantics(inSelectionMode, selectedTickets, ticket))
                        .then(
                            if (inSelectionMode.value) {
                                Modifier.toggleable(value = selected, onValueChange = TicketCheckedChange(selectedTickets, ticket))
                            } else {
                                Modifier.clickable(onClick = SelectTicket(selectedTickets, ticket))
                            }
                        ),
                    ticket = ticket,
                    isHighlighted = selected
                )
            }

            // Placeholders follow the tickets already listed while a type is loading.
            if (state.isLoading) {
                // Ten placeholders without keys. Their default keys are not Strings, so a drag
                // over them selects nothing.
                items(10, itemContent = ComposableSingletonsDistributorTicketPickerScreenKt.skeletonItem)
            }
        }

        Button(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding, vertical = spaceMedium),
            onClick = events.onSubmitClick,
            shape = RoundedCornerShape(cornerRadiusSmall)
        ) {
            Text(text = stringResource(R.string.submit))
        }
    }
}

/**
 * After a long press, every ticket the finger passes over is added to the selection; near the
 * list's top or bottom edge autoScrollSpeed is set so the list scrolls on.
 */
private fun Modifier.dragToSelect(
    lazyListState: LazyListState,
    selectedTickets: MutableState<Set<String>>,
    autoScrollSpeed: MutableFloatState,
): Modifier = pointerInput(Unit) {
    // 60 dp in pixels for the current density, for example 120 px at density 2.
    val threshold = 60.dp.toPx()
    // The range is half-open: an item at offset 100 with size 80 covers y 100 to 179, and y 180
    // belongs to the next item. Only visible items can match; a miss or a non-String key gives
    // null.
    fun keyAt(y: Float): String? = lazyListState.layoutInfo.visibleItemsInfo
        .find { y.toInt() in it.offset until it.offset + it.size }?.key as? String

    // Dragging only adds to the selection and never removes from it. Both end paths reset the
    // speed to 0, which stops the scroll loop.
    detectDragGesturesAfterLongPress(
        onDragStart = { offset -> keyAt(offset.y)?.let { selectedTickets.value += it } },
        onDragEnd = { autoScrollSpeed.floatValue = 0f },
        onDragCancel = { autoScrollSpeed.floatValue = 0f },
        onDrag = { change, _ ->
            val fromBottom = lazyListState.layoutInfo.viewportSize.height - change.position.y
            autoScrollSpeed.floatValue = when {
                // With threshold 120 and a 1000 px viewport, y 950 gives fromBottom 50 and a speed
                // of 70. Past the edge, y 1050 gives 170, so the speed keeps growing. Bottom is
                // tested first, so it wins in a viewport less than two thresholds high.
                fromBottom < threshold -> threshold - fromBottom
                // Near the top the speed is negative: y 30 gives -90, which scrolls back.
                change.position.y < threshold -> change.position.y - threshold
                else -> 0f
            }
            keyAt(change.position.y)?.let { selectedTickets.value += it }
        }
    )
}
