package my.com.mellevex.aboveconnect.feature.user.event.ticket_event_info.presentation

import android.widget.Toast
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
 * Any use of Content outside CompositionLocalProvider fails at composition instead of silently
 * using no-op handlers.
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

    val state by viewModel.state

    // The three coroutines run concurrently and all restart if the context changes, which also
    // repeats the getTicketEvent request.
    LaunchedEffect(key1 = context) {
        launch {
            viewModel.getTicketEvent(eventJson)
        }
        launch {
            viewModel.getTicketEventState.collect { result ->
                when (result) {
                    is TicketEventState.Success -> {
                        // A success with a null event leaves the current state untouched.
                        result.event?.let { event ->
                            viewModel.updateState {
                                it.copy(event = event)
                            }
                        }
                    }

                    is TicketEventState.Error -> {
                        // Show the message before leaving the screen. Popping first would let the
                        // error pass with no feedback.
                        Toast.makeText(context, result.message, Toast.LENGTH_SHORT).show()
                        navUtils.popBackStack()
                    }

                    else -> {}
                }
            }
        }
        launch {
            // Listening to the shared view model means a join success reported from another screen
            // also triggers this navigation.
            sharedViewModel.joinState.collect { joinState ->
                when (joinState) {
                    is JoinPlanState.Success -> {
                        // The event is read when the join succeeds, not when the effect started,
                        // so it carries whatever getTicketEvent has stored by then.
                        navUtils.navigateTo(
                            Screen.EventTicketListScreen(
                                CommonUtils.toJsonString(
                                    state.event
                                )
                            )
                        )
                    }

                    else -> {}
                }
            }
        }
    }

    val onPopBack = remember(navUtils) {
        { navUtils.popBackStack() }
    }

    val onPhotoList = remember(navUtils, context) {
        { index: Int, urlList: java.util.ArrayList<String> ->
            navUtils.navigateTo(
                Screen.PhotoListScreen(
                    title = context.getString(R.string.event_photo),
                    photoList = urlList,
                    index = index
                )
            )
        }
    }

    // The key is the state holder, not its value, so this lambda is kept across state changes. It
    // still sends the latest event because reading the delegated state happens when the lambda
    // runs.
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
private fun Content(state: TicketEventInfoState) {
    val events = LocalEvents.current

    LazyScreenBox(title = "", onBackClick = events.onBackClick) {
        item { TicketEventInfoHeader(state = state, events = events) }
        // Adds one row per date-time entry. An empty list adds no rows between the header and
        // body.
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
    val state by remember { mutableStateOf(TicketEventInfoState()) }
    // Default handlers let the preview render without navigation.
    val allEvents = InputEvent()

    PreviewBox {
        CompositionLocalProvider(LocalEvents provides allEvents) {
            Content(state)
        }
    }
}
