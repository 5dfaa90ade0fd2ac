/*
 * Shows the details of one ticketed event and lets the user move from it to related screens.
 * TicketEventInfoScreen starts loading the event from the JSON it was given and starts collecting
 * results from the view model. It then builds one callback per destination and provides them
 * through LocalEvents. Content reads those callbacks and lays out the state as a lazy list:
 * header, date-time rows, body and footer. Preview passes a default state and a default InputEvent
 * to the same Content.
 */
package my.com.mellevex.aboveconnect.feature.user.event.ticket_event_info.presentation

import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.coroutines.launch
import my.com.mellevex.aboveconnect.R
import my.com.mellevex.aboveconnect.core.presentation.components.LazyScreenBox
import my.com.mellevex.aboveconnect.core.presentation.components.PreviewBox
import my.com.mellevex.aboveconnect.core.presentation.viewmodels.SharedViewModel
import my.com.mellevex.aboveconnect.core.util.CommonUtils
import my.com.mellevex.aboveconnect.core.util.Screen

/**
 * Reading this outside a provider throws, so every Content call must be wrapped in
 * CompositionLocalProvider, as both callers here are.
 */
private val LocalEvents = compositionLocalOf<InputEvent> { error("No InputEvents Provided") }

@Composable
fun TicketEventInfoScreen(
    sharedViewModel: SharedViewModel = hiltViewModel(),
    viewModel: TicketEventInfoViewModel = hiltViewModel(),
    eventJson: String
) {
    val context = LocalContext.current
    val navUtils = CommonUtils.LocalNavUtils.current

    // Reading through the delegate makes this composable recompose whenever the view model
    // replaces its state.
    val state by viewModel.state

    // The two coroutines run concurrently and both restart if the context changes, which also
    // repeats the event request.
    LaunchedEffect(key1 = context) {
        launch {
            // The raw JSON from navigation is handed over as is; turning it into state is left to
            // loadTicketEvent and the view model.
            loadTicketEvent(viewModel, eventJson)
        }
        launch {
            // Snackbars and session expiry sent by the view model
            collectResultEvents(viewModel, context, navUtils)
        }
    }

    val onPopBack = remember(navUtils) {
        { navUtils.popBackStack() }
    }

    // The title string is resolved when the user taps, and index tells the photo list which URL to
    // open first.
    val onPhotoList = remember(navUtils, context) {
        { index: Int, urlList: java.util.ArrayList<String> ->
            navUtils.navigateTo(
                Screen.PhotoListScreen(
                    title = context.getString(R.string.event_photo),
                    urlList = urlList,
                    currentIndex = index
                )
            )
        }
    }

    // The key is the State holder object, which keeps the same identity across updates, so the
    // lambda is kept. Because state is a delegated local, state.event is read at tap time, so the
    // latest event is sent as JSON. The callbacks below follow the same pattern.
    val onEventGuide = remember(navUtils, viewModel.state) {
        {
            navUtils.navigateTo(Screen.EventGuideScreen(CommonUtils.toJsonString(state.event)))
        }
    }

    val onEventTicketList = remember(navUtils, viewModel.state) {
        {
            navUtils.navigateTo(Screen.EventTicketListScreen(CommonUtils.toJsonString(state.event)))
        }
    }

    val onOrganiserTicketMenu = remember(navUtils, viewModel.state) {
        {
            navUtils.navigateTo(
                Screen.OrganiserTicketMenuScreen(
                    CommonUtils.toJsonString(
                        state.event
                    )
                )
            )
        }
    }

    val onJoinDistributor = remember(navUtils, viewModel.state) {
        {
            navUtils.navigateTo(
                Screen.EventJoinDistributorScreen(
                    CommonUtils.toJsonString(
                        state.event
                    )
                )
            )
        }
    }

    val onDistributorTicketMenu = remember(navUtils, viewModel.state) {
        {
            navUtils.navigateTo(
                Screen.DistributorTicketMenuScreen(
                    CommonUtils.toJsonString(
                        state.event
                    )
                )
            )
        }
    }

    val onCheckerTicketChecker = remember(navUtils, viewModel.state) {
        {
            navUtils.navigateTo(
                Screen.CheckerTicketCheckerScreen(
                    CommonUtils.toJsonString(
                        state.event
                    )
                )
            )
        }
    }

    // Arguments are positional, so their order must match InputEvent's constructor. The object is
    // rebuilt on every recomposition.
    val allEvents = InputEvent(
        onPopBack,
        onPhotoList,
        onEventGuide,
        onEventTicketList,
        onOrganiserTicketMenu,
        onJoinDistributor,
        onDistributorTicketMenu,
        onCheckerTicketChecker,
    )

    CompositionLocalProvider(LocalEvents provides allEvents) {
        Content(state)
    }
}

@Composable
internal fun Content(state: TicketEventInfoState) {
    val events = LocalEvents.current

    // The title is left empty; the back action comes from the provided callbacks rather than from
    // a parameter.
    LazyScreenBox(title = "", onBackPress = events.onBackClick) {
        item { TicketEventInfoHeader(state = state, events = events) }
        // One row is added per dateTimeList entry, so an empty list puts the body right under the
        // header.
        items(state.dateTimeList) { data ->
            TicketEventInfoDateTimeItem(data = data)
        }
        item { TicketEventInfoBody(state = state) }
        item { TicketEventInfoFooter(state = state, events = events) }
    }
}

@Preview
@Composable
private fun Preview() {
    // The state is never changed, so the preview always shows a default TicketEventInfoState.
    val state by remember { mutableStateOf(TicketEventInfoState()) }
    // Built from InputEvent's default arguments instead of navigation callbacks.
    val allEvents = InputEvent()

    PreviewBox {
        CompositionLocalProvider(LocalEvents provides allEvents) {
            Content(state)
        }
    }
}
