/*
 * Shows the ticket-checker dashboard for one event, with three ticket counts, a scan button and a
 * history button. The screen composable first asks the view model to load the event from the
 * passed JSON. It then collects two channels: the view model's results, which lead to snackbars,
 * logout or navigation, and the shared model's scan results, which it forwards back to the view
 * model as Scan events. Click handlers are bundled into an InputEvent and handed down through a
 * composition local, so the stateless Content can be driven by both the real screen and the
 * preview.
 */
package my.com.mellevex.aboveconnect.feature.checker.ticket_checker.presentation

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.coroutines.launch
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.components.DataText
import my.com.mellevex.aboveconnect.core.presentation.components.PreviewBox
import my.com.mellevex.aboveconnect.core.presentation.components.ScreenBox
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.cornerRadiusSmall
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.sidePadding
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceExtraLarge
import my.com.mellevex.aboveconnect.core.presentation.ui.theme.spaceMedium
import my.com.mellevex.aboveconnect.core.presentation.viewmodels.SharedViewModel
import my.com.mellevex.aboveconnect.core.util.CommonUtils
import my.com.mellevex.aboveconnect.core.util.CommonUtils.toJsonString
import my.com.mellevex.aboveconnect.core.util.Screen

@Composable
fun CheckerTicketCheckerScreen(
    viewModel: CheckerTicketCheckerViewModel = hiltViewModel(),
    eventJson: String
) {
    // The shared model's channel is where ScanQRCode results arrive after the Scan screen is
    // opened below.
    val sharedModel = CommonUtils.LocalViewModel.current
    val context = LocalContext.current
    val navUtils = CommonUtils.LocalNavUtils.current

    val state = viewModel.state

    // Keyed on context, so this runs on first composition and again only if the context changes.
    // Leaving composition cancels all three child coroutines.
    LaunchedEffect(context) {
        launch {
            // Loading runs in its own coroutine so the collectors below start without waiting for
            // it.
            viewModel.onEvent(CheckerTicketCheckerEvent.LoadEvent(eventJson))
        }

        launch {
            // collect suspends for as long as the channel is open, which is why each collector
            // needs its own launch.
            viewModel.channel.collect { event ->
                when (event) {
                    is CheckerTicketCheckerViewModel.ResultEvent.ShowSnackbar -> {
                        viewModel.showSnackbar(event.message.asString(context))
                    }
                    is CheckerTicketCheckerViewModel.ResultEvent.SessionExpired -> {
                        // The message is shown before navigating away, using the still-valid
                        // context.
                        viewModel.showSnackbar(event.message.asString(context))
                        navUtils.sessionExpired()
                    }
                    is CheckerTicketCheckerViewModel.ResultEvent.SubmitSuccess -> {
                        // state is read when the success arrives, so the event loaded by LoadEvent
                        // is passed on. This local shadows the eventJson parameter. Event and
                        // ticket are serialized because the screen route takes strings.
                        val eventJson = toJsonString(state.value.event)
                        val ticketJson = toJsonString(event.ticket)

                        navUtils.instantNavigateTo(
                            Screen.CheckerTicketInfoScreen(
                                eventJson,
                                ticketJson
                            )
                        )
                    }
                }
            }
        }

        launch {
            sharedModel.channel.collect { event ->
                when (event) {
                    is SharedViewModel.ResultEvent.ScanQRCode -> {
                        // The scanned code goes to the view model as a Scan event. The screen does
                        // not inspect it.
                        viewModel.onEvent(CheckerTicketCheckerEvent.Scan(event.qrCode))
                    }

                    else -> {}
                }
            }
        }
    }

    // The lambdas read state.value when clicked, not when built, so history gets whatever event is
    // loaded at that moment.
    val inputEvents = InputEvent(
        onBackClick = {
            navUtils.popBackStack()
        },
        onScanClick = {
            navUtils.navigateTo(Screen.Scan(context.getString(R.string.scan_ticket)))
        },
        onHistoryClick = {
            navUtils.navigateTo(Screen.CheckerScanHistoryScreen(toJsonString(state.value.event)))
        }
    )

    CompositionLocalProvider(LocalEvents provides inputEvents) {
        Content(state.value)
    }
}

/**
 * The default factory throws, so Content only works inside a CompositionLocalProvider, as both the
 * screen and Preview set up.
 */
private val LocalEvents = compositionLocalOf<InputEvent> { error("No InputEvents Provided") }

@Composable
private fun Content(state: CheckerTicketCheckerState) {

    // Handlers come from the composition local rather than parameters, so Content's signature only
    // carries state.
    val events = LocalEvents.current

    ScreenBox(
        title = stringResource(R.string.ticket_checker),
        onBackPress = events.onBackClick
    ) {
        // This spacer and the weighted one below split the leftover height equally. That centres
        // the three counts vertically and pushes the buttons to the bottom.
        Spacer(modifier = Modifier.weight(1f))

        Text(
            text = stringResource(R.string.total_event_ticket),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleLarge,
            fontWeight = FontWeight.Bold
        )

        // Counts are displayed exactly as held in state; no formatting happens here.
        DataText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding),
            text = state.totalEventTicket,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.displaySmall,
            fontWeight = FontWeight.Bold
        )

        Spacer(modifier = Modifier.height(spaceExtraLarge))

        Text(
            text = stringResource(R.string.total_scanned),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleLarge,
            fontWeight = FontWeight.Bold
        )

        DataText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding),
            text = state.totalScanned,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.displaySmall,
            fontWeight = FontWeight.Bold
        )

        Spacer(modifier = Modifier.height(spaceExtraLarge))

        Text(
            text = stringResource(R.string.total_scanned_by_me),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleLarge,
            fontWeight = FontWeight.Bold
        )

        DataText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding),
            text = state.totalScannedByMe,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.displaySmall,
            fontWeight = FontWeight.Bold
        )

        Spacer(modifier = Modifier.weight(1f))

        // When the event is expired the scan button is left out entirely. The history button below
        // still shows, so past scans stay viewable.
        if (!state.isExpired) {
            // Disabled while isLoading is true, like the history button.
            Button(
                onClick = events.onScanClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = sidePadding),
                enabled = !state.isLoading,
                shape = RoundedCornerShape(cornerRadiusSmall)
            ) {
                scanTicketLabel()
            }
        }

        // Only this last button gets vertical padding, which spaces it from the scan button and
        // from the bottom edge.
        Button(
            onClick = events.onHistoryClick,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = sidePadding, vertical = spaceMedium),
            enabled = !state.isLoading,
            shape = RoundedCornerShape(cornerRadiusSmall)
        ) {
            viewScanningHistoryLabel()
        }
    }
}

@Preview(
    showBackground = true,
    showSystemUi = true
)
@Composable
private fun Preview() {
    // Wrapped in remembered state only to mirror the screen's state.value access. The preview
    // shows CheckerTicketCheckerState's default values.
    val state = remember {
        mutableStateOf(CheckerTicketCheckerState())
    }

    // Relies on InputEvent's default handlers, since the preview has no navigation.
    val events = InputEvent()

    PreviewBox {
        CompositionLocalProvider(LocalEvents provides events) {
            Content(state.value)
        }
    }
}
