/*
 * Shows the checker's scan history as a list, with a back action and a per-ticket action that
 * opens the ticket info screen. The screen sends a load event carrying the optional event JSON to
 * the view model, then collects the view model's result channel. Navigation callbacks reach the
 * stateless Content through a composition local, so the Preview can supply an InputEvent without
 * navigation.
 */
package my.com.mellevex.aboveconnect.feature.checker.scan_history.presentation

import android.widget.Toast
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.components.PreviewBox
import my.com.mellevex.aboveconnect.core.presentation.components.ScreenBox
import my.com.mellevex.aboveconnect.core.util.CommonUtils
import my.com.mellevex.aboveconnect.core.util.Screen

/**
 * Has no usable default: reading it outside a provider throws, so every caller of Content must
 * wrap it in CompositionLocalProvider, as both callers here do.
 */
private val LocalEvents = compositionLocalOf<InputEvent> { error("No InputEvents Provided") }

@Composable
fun CheckerScanHistoryScreen(
    viewModel: CheckerScanHistoryViewModel = hiltViewModel(),
    eventJson: String? = null,
) {
    val ctx = LocalContext.current
    val util = CommonUtils.LocalNavUtils.current
    val state by viewModel.state

    // Keyed on the context, so it runs again only if the context changes; the load event is sent
    // before collect because collect suspends for as long as the channel is being read.
    LaunchedEffect(ctx) {
        viewModel.onEvent(CheckerScanHistoryEvent.LoadEvent(eventJson))

        viewModel.channel.collect(ResultEventCollector(viewModel, ctx, util))
    }

    // The ticket lambda reads the delegated state when it is clicked, so it serialises the event
    // current at that moment, not at composition time.
    CompositionLocalProvider(
        LocalEvents provides InputEvent(
            { util.popBackStack() },
            { ticket ->
                util.navigateTo(
                    Screen.CheckerTicketInfoScreen(
                        CommonUtils.toJsonString(state.event),
                        CommonUtils.toJsonString(ticket),
                    )
                )
            }
        )
    ) {
        Content(
            state = state,
        )
    }
}

@Composable
private fun Content(
    state: CheckerScanHistoryState,
) {
    val events = LocalEvents.current

    ScreenBox(
        title = stringResource(R.string.scanning_history),
        onBackPress = events.onBackClick,
    ) {
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.Center
        ) {
            // When the history list is empty the animated content renders nothing, leaving the box
            // blank.
            AnimatedContent(
                targetState = state.historyList.isEmpty(),
                modifier = Modifier.fillMaxSize()
            ) { targetIsEmpty ->
                if (!targetIsEmpty) {
                    LazyColumn(modifier = Modifier.fillMaxSize()) {
                        // Items are keyed by index only, so the item receives the whole list plus
                        // its position.
                        items(state.historyList.size) { index ->
                            CheckerScanHistoryItem(index, state.historyList, events)
                        }
                    }
                }
            }
        }
    }
}

@Preview
@Composable
private fun Preview() {
    // Holds a default state, so the preview shows the empty branch.
    val state by remember { mutableStateOf(CheckerScanHistoryState()) }
    val inputEvent = InputEvent()

    PreviewBox {
        CompositionLocalProvider(LocalEvents provides inputEvent) {
            Content(state = state)
        }
    }
}
